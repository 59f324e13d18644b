/*
 * Turns a subclass's card into a shared image in two steps: createShareFile draws shareView() into
 * a bitmap and writes it as a PNG, and its callback can hand that file to share, which sends it
 * through the share library to one platform. Drawing happens on the calling thread, writing on
 * Dispatchers.IO, and the callback runs back on the main thread.
 */
package com.briverex.ticker.ui.fragment.share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.briverex.ticker.R
import com.briverex.ticker.ui.fragment.BaseFragment
import com.briverex.ticker.util.FileUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A page of the share screens: a card that is drawn into a picture and shared through Umeng share.
 */
abstract class BaseImageShareFragment : BaseFragment() {

    /**
     * The card drawn into the shared picture.
     */
    abstract fun shareView(): View

    /**
     * Draws the card as it shows now into a PNG file in the app's share folder (the cache folder
     * named after the app; one file, written over each time) and hands the file to [action] on
     * the main thread.
     */
    fun createShareFile(action: (File) -> Unit) {
        // The card must already be laid out: createBitmap does not accept a width or height of
        // zero.
        val view = shareView()
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Drawn now, so the picture matches what is on screen at the moment of the call.
        view.draw(Canvas(bitmap))
        val file = File(FileUtils.getDirectory(getString(R.string.app_name)), SHARE_FILE_NAME)
        // Tied to the view's lifecycle: if the view is destroyed before the write ends, action is
        // never called.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // PNG is lossless, so the quality value has no effect.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            action(file)
        }
    }

    /**
     * Shares the picture [file] to [media]; how it went is told in a toast.
     */
    fun share(media: SHARE_MEDIA, file: File) {
        // The subject is the app's name and the text is empty, so the image carries the whole
        // message.
        ShareAction(requireActivity())
            .withMedia(UMImage(requireContext(), file))
            .setPlatform(media)
            .withSubject(getString(R.string.app_name))
            .withText("")
            .setCallback(object : UMShareListener {
                // Nothing happens when sharing starts; only the outcome is told.
                override fun onStart(media: SHARE_MEDIA?) {
                }

                override fun onResult(media: SHARE_MEDIA?) {
                    showToast(R.string.share_success)
                }

                override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                    showToast(R.string.share_failed)
                }

                override fun onCancel(media: SHARE_MEDIA?) {
                    showToast(R.string.share_canceled)
                }
            })
            .share()
    }

    companion object {
        /**
         * Every share reuses this one name, so each new picture replaces the last.
         */
        const val SHARE_FILE_NAME = "share.png"
    }
}
