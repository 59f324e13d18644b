// Stand-in for Umeng share's SHARE_MEDIA (no registry here serves Umeng share), written from the project's
// callers: the places a share can go to, by name (`valueOf`). A stand-in, not the library.
package com.umeng.socialize.bean

/**
 * Holds far fewer values than Umeng's enum, so valueOf throws on the other platforms' names.
 */
enum class SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA,
    MORE
}
