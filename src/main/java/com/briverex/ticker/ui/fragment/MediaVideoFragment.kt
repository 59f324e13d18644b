/*
 * Shows a grid of videos: a picker tile at position 0, videos the user imported into app-private
 * folders, and remote videos loaded through the base class. Picking a video checks its size, then
 * copies it into the private video folder with a PNG thumbnail on an IO thread. The local entries
 * are then rebuilt on the main thread. Tapping a remote video plays it from the app video folder
 * if present; otherwise premium status or an ad decides whether a download starts, and only one
 * download runs at a time. The media waiting on an ad is kept in watchingAdMedia, and its url is
 * saved across recreation so the download can restart.
 */
package com.briverex.ticker.ui.fragment

import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.result.Media
import com.briverex.ticker.api.result.enums.MediaRatio
import com.briverex.ticker.api.result.enums.MediaType
import com.briverex.ticker.util.AppSettings
import com.briverex.ticker.util.ShortcutSupport
import account.AccountManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaVideoFragment : BaseMediaFragment() {

    companion object Factory {
        /**
         * Builds the fragment with an empty argument bundle.
         */
        fun createInstance(): MediaVideoFragment {
            val fragment = MediaVideoFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Every video in this fragment uses the fixed 9:16 ratio.
     */
    override fun getVideoRatio(): MediaRatio {
        return MediaRatio.RATIO_9_16
    }

    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes. A picked file of this size or larger is rejected.
     */
    private val MAX_VIDEO_SIZE = 100 * 1024 * 1024
    /**
     * Holds the entries that reloadLocalVideos added, so the next reload can remove exactly those
     * from the adapter.
     */
    private val localVideos = mutableListOf<Media>()
    /**
     * getDir creates the folder on first access, and requireActivity means the first access must
     * happen while the fragment is attached.
     */
    private val videoDir by lazy { requireActivity().getDir("videos", Context.MODE_PRIVATE) }
    private val coverDir by lazy { requireActivity().getDir("covers", Context.MODE_PRIVATE) }
    private val appVideoDir by lazy { requireActivity().getDir("app_videos", Context.MODE_PRIVATE) }

    /**
     * Set when a non-premium user must watch an ad before downloading, and cleared once that
     * download finishes.
     */
    private var watchingAdMedia: Media? = null

    private fun downloadVideo(media: Media) {
        // A downloadProgress of -1 marks an idle item, so any other value on any row blocks a
        // second download.
        if (adapter.data.any { it.downloadProgress != -1 }) {
            ToastUtils.showShort(getString(R.string.wait_another_download))
            return
        }

        ToastUtils.showShort(getString(R.string.video_downloading))
        // If the media is not in the adapter, no row shows progress, but the download still runs
        // with position -1.
        val position = adapter.data.indexOf(media)
        if (position != -1) {
            adapter.getItem(position).downloadProgress = 0
            adapter.notifyItemChanged(position)
        }

        // The download runs on lifecycleScope, so it is cancelled with the fragment. The toast and
        // the state reset go back to the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            downloadVideoInBackground(media, this@MediaVideoFragment, position)
            withContext(Dispatchers.Main) {
                watchingAdMedia = null
                ToastUtils.showLong(getString(R.string.download_completed))
            }
        }
    }

    private fun saveVideoFile(video: File) {
        val name = video.nameWithoutExtension
        // The copy always gets a .mp4 name, so trip.mov becomes trip.mp4 in the video folder.
        val copyVideoFile = File(videoDir, "${name}.mp4")

        //replace old file if necessary
        if (copyVideoFile.exists()) {
            copyVideoFile.delete()
        }

        FileUtils.copy(video, copyVideoFile)

        // The cover shares the video's base name, which reloadLocalVideos and the delete handler
        // rely on to find it.
        val coverFile = File(coverDir, "${name}.png")
        try {
            // The PNG is written at quality 100. If no thumbnail is produced, nothing is
            // compressed into the file.
            FileOutputStream(coverFile).use { coverFos ->
                ThumbnailUtils.createVideoThumbnail(copyVideoFile.path, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND)?.compress(Bitmap.CompressFormat.PNG, 100, coverFos)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun reloadLocalVideos() {
        // Drops the previous local entries first, so repeated reloads do not duplicate rows.
        localVideos.forEach(adapter::remove)
        localVideos.clear()
        FileUtils.listFilesInDir(videoDir).forEach {
            val name = it.nameWithoutExtension
            val media = Media()
            media.url = it.path
            media.premiumRequired = false
            media.type = MediaType.VIDEO
            media.coverUrl = File(coverDir, "${name}.png").path
            media.isLocal = true

            localVideos.add(media)
            // Each entry is inserted at index 1, after the picker tile, so files listed later end
            // up ahead of earlier ones.
            adapter.addData(1, media)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        watchingAdMedia?.let {
            // Only "url" is read back on restore.
            outState.putString("url", it.url)
            outState.putString("position", it.url)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.run {
            getString("url")?.let {
                // An empty url returns from onViewStateRestored itself, not just from the lambda.
                if (it.isEmpty()) return
                // The rebuilt Media carries only url, type and ratio, and the download is started
                // again.
                val media = Media()
                media.url = it
                media.type = MediaType.VIDEO
                media.ratio = MediaRatio.RATIO_9_16
                downloadVideo(media)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This first item becomes the picker tile. It is marked premiumRequired for non-premium
        // users, so tapping it opens the pay dialog instead.
        adapter.addData(Media().apply {
            premiumRequired = !AccountManager.isPremium()
        })

        loadMedia(MediaType.VIDEO)
        // Local entries are inserted after the tile added above, so this must follow the tile's
        // addData.
        reloadLocalVideos()

        // The launcher is registered during onViewCreated, before the fragment starts, as the
        // activity result API requires.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val uri = it.data?.data ?: return@registerForActivityResult
            val file = UriUtils.uri2File(uri)
            // Example: a 120 MB file exceeds 104,857,600 bytes, so a toast is shown and nothing is
            // copied.
            if (file.length() >= MAX_VIDEO_SIZE) {
                ToastUtils.showShort(getString(R.string.video_size_limited))
                return@registerForActivityResult
            }

            AppSettings.markPending(requireContext(), MediaType.VIDEO, AccountManager.currentUser()?.id)
            showLoading()
            // The copy runs on IO. The reload and hideLoading then run back on the main thread, in
            // that order.
            lifecycleScope.launchWhenCreated {
                withContext(Dispatchers.IO) {
                    saveVideoFile(file)
                }
                reloadLocalVideos()
                hideLoading()
            }
        }

        adapter.setOnItemChildClickListener { _, view2, position ->
            val item = adapter.getItem(position)
            // This check applies to every position, including the picker tile at 0.
            if (item.premiumRequired && !AccountManager.isPremium()) {
                payDialog().show()
                return@setOnItemChildClickListener
            }

            when (position) {
                0 -> {
                    if (PermissionUtils.isGranted("STORAGE")) {
                        launcher.launch(ShortcutSupport.pickVideoIntent())
                    } else {
                        PermissionUtils.permission("STORAGE").callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                val activity = requireActivity()
                                launcher.launch(ShortcutSupport.pickVideoIntent(activity))
                            }

                            override fun onDenied() {}
                        }).request()
                    }
                }
                else -> {
                    when (view2.id) {
                        R.id.img_close -> {
                            // Removed from localVideos as well, so the next reload does not try to
                            // remove it from the adapter again.
                            localVideos.remove(item)
                            adapter.removeAt(position)

                            /**
                             * delete local video and its cover
                             */
                            //video
                            val file = File(item.url)
                            file.delete()
                            //cover
                            File(coverDir, "${file.nameWithoutExtension}.png").delete()
                        }
                        R.id.img_cover -> {
                            /**
                             * local videos play from their own path, others from the app video dir once downloaded
                             */
                            if (item.isLocal) {
                                playVideo(item.url, item)
                            } else {
                                // Remote videos are looked up in the app video folder by fileName.
                                val file = File(appVideoDir, item.fileName)
                                if (file.exists()) {
                                    playVideo(file.path, item)
                                } else {

                                    /**
                                     * 判断是否需要支付
                                     */
                                    val isPremium = AccountManager.isPremium()
                                    // For non-premium users, adRequired is checked before
                                    // premiumRequired, so an ad-gated item never shows the pay
                                    // dialog. Premium users skip both checks.
                                    if (!isPremium) {
                                        if (item.adRequired) {
                                            // Remembered before the ad so that onSaveInstanceState
                                            // can keep its url if the fragment is recreated
                                            // meanwhile.
                                            watchingAdMedia = item
                                            checkAd(item.fileName) {
                                                downloadVideo(item)
                                            }
                                            return@setOnItemChildClickListener
                                        }

                                        if (item.premiumRequired) {
                                            payDialog().show()
                                            return@setOnItemChildClickListener
                                        }
                                    }

                                    // Reached by premium users, or by non-premium users when the
                                    // item needs neither an ad nor premium.
                                    downloadVideo(item)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
