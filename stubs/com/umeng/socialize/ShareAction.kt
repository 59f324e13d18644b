// Stand-in for Umeng share's ShareAction (no registry here serves Umeng share), written from the project's
// callers. It shares nothing anywhere: no platform's share service (WeChat, QQ, Weibo...) is rebuilt here.
// share() only tells the listener onStart, then onResult, or onError when it was given no image or the
// image's file is gone. A stand-in, not the library.
package com.umeng.socialize

import android.app.Activity
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

class ShareAction(private val activity: Activity) {
    private var image: UMImage? = null
    private var platform: SHARE_MEDIA? = null
    private var subject = ""
    private var text = ""
    private var listener: UMShareListener? = null

    fun withMedia(image: UMImage): ShareAction = apply { this.image = image }

    fun setPlatform(platform: SHARE_MEDIA): ShareAction = apply { this.platform = platform }

    fun withSubject(subject: String): ShareAction = apply { this.subject = subject }

    fun withText(text: String): ShareAction = apply { this.text = text }

    fun setCallback(listener: UMShareListener): ShareAction = apply { this.listener = listener }

    /** Tells the listener the share started and how it ended; nothing leaves the device. */
    fun share() {
        // Without a listener nothing happens at all; Umeng still shares when no callback is set.
        val listener = listener ?: return
        listener.onStart(platform)
        if (image?.file?.isFile == true) {
            // onCancel is never called here, whereas Umeng reports a share the user backs out of.
            listener.onResult(platform)
        } else {
            listener.onError(platform, IllegalStateException("nothing to share: no image file"))
        }
    }
}
