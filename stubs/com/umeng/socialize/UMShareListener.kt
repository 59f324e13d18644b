// Stand-in for Umeng share's UMShareListener (no registry here serves Umeng share), written from the
// project's callers: what ShareAction tells of a share. A stand-in, not the library.
package com.umeng.socialize

import com.umeng.socialize.bean.SHARE_MEDIA

interface UMShareListener {
    fun onStart(media: SHARE_MEDIA?)

    fun onResult(media: SHARE_MEDIA?)

    fun onError(media: SHARE_MEDIA?, throwable: Throwable?)

    fun onCancel(media: SHARE_MEDIA?)
}
