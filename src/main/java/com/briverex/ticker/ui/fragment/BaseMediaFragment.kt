/*
 * Fills a three-column grid with media fetched from the server in the subclass's ratio. When the
 * user picks one, its url and type name become the host activity's result, and the host finishes.
 * Subclasses pick the ratio, call loadMedia for a type and route taps through payDialog, checkAd,
 * playVideo or choose. An ad unlock is stored in the default preferences under the media's name,
 * so the ad is asked for only once. downloadVideoInBackground copies a video into a private folder
 * through a .part file and reports percent progress on the adapter row.
 */
package com.briverex.ticker.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.result.Media
import com.briverex.ticker.api.result.enums.MediaRatio
import com.briverex.ticker.api.result.enums.MediaType
import com.briverex.ticker.api.service.MediaApi
import com.briverex.ticker.databinding.FragmentMediaBinding
import com.briverex.ticker.ui.adapter.MediaAdapter
import com.briverex.ticker.ui.dialog.PremiumMessageDialog
import com.briverex.ticker.util.ad.UtilsTransActivity
import com.briverex.ticker.util.ext.request
import java.io.File
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * A page of the background picker (MediaPickerActivity): a grid of one type of media from the server. The media
 * chosen goes back to the picker's caller as the result's "url" and "type" (a MediaType name), and the picker
 * closes. A premium media asks for membership first, one that an ad unlocks asks for the ad.
 */
abstract class BaseMediaFragment : BaseFragment() {

    /**
     * Resolved through Koin on first use.
     */
    private val mediaApi: MediaApi by inject()

    /** The grid's media; the covers' height follows the column width and [getVideoRatio]. */
    val adapter = MediaAdapter(0)

    /** The width to height ratio of the media this page asks the server for. */
    abstract fun getVideoRatio(): MediaRatio

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMediaBinding.inflate(inflater, container, false)
        setupList(binding.recyclerView)
        return binding.root
    }

    /** Lays [recyclerView] out in [SPAN_COUNT] columns showing [adapter]. */
    protected fun setupList(recyclerView: RecyclerView) {
        // Each column gets a third of the screen width. On a 1080 px screen, columns are 360 px,
        // and covers are 640 px tall for 9:16, 202 px for 16:9 and 225 px for 8:5.
        val width = resources.displayMetrics.widthPixels / SPAN_COUNT
        // Used as an expression, this when must cover every MediaRatio, so a new ratio will not
        // compile until it is given a height.
        adapter.height = when (getVideoRatio()) {
            MediaRatio.RATIO_9_16 -> width * 16 / 9
            MediaRatio.RATIO_16_9 -> width * 9 / 16
            MediaRatio.RATIO_8_5 -> width * 5 / 8
        }
        recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        recyclerView.adapter = adapter
    }

    /**
     * Asks the server for the media of [type] in this page's ratio and adds them at the end of the grid; a failure
     * shows a toast. [done] learns whether they came.
     */
    fun loadMedia(type: MediaType, done: (Boolean) -> Unit = {}) {
        // Tied to the view's lifecycle, so the request is cancelled with the view;
        // viewLifecycleOwner throws if this is called before onCreateView.
        viewLifecycleOwner.lifecycleScope.launch {
            request({ mediaApi.getMedia(type, getVideoRatio()) }, {
                // Each call appends what it receives, so loading the same type twice lists its
                // media twice.
                adapter.addData(it.data)
                done(true)
            }, {
                ToastUtils.showShort(getString(R.string.media_load_failed))
                done(false)
            })
        }
    }

    /** The dialog that offers membership, shown on a premium media. */
    fun payDialog(): Dialog = PremiumMessageDialog(requireContext(), R.string.premium_media)

    /**
     * Runs [action] once the media [name] is unlocked by an ad: at once when it was unlocked before (kept in the
     * settings under its name), else after an ad is watched to its end.
     */
    fun checkAd(name: String, action: () -> Unit) {
        // The media's name is the preference key, with false as the default.
        if (prefs().getBoolean(name, false)) {
            action()
            return
        }
        // Otherwise the action waits for UnlockCallback.onDismiss, which also records the unlock.
        UtilsTransActivity.start(requireActivity(), null, UnlockCallback(prefs(), name, action))
    }

    /** Once the ad is over, keeps the media [name] unlocked in [prefs] and runs [action]. */
    class UnlockCallback(
        private val prefs: SharedPreferences, private val name: String, private val action: () -> Unit
    ) : UtilsTransActivity.Callback2() {
        override fun onDismiss() {
            super.onDismiss()
            // Stored before the action runs, so a later checkAd call for this name runs at once.
            prefs.edit().putBoolean(name, true).apply()
            action()
        }
    }

    /** Makes the video at [path] (the local file of [item]) the background. */
    fun playVideo(path: String, item: Media) {
        // A media without a type is handed back as VIDEO.
        choose(path, item.type ?: MediaType.VIDEO)
    }

    /** Hands [url] of [type] back to the picker's caller and closes the picker. */
    protected fun choose(url: String, type: MediaType) {
        // requireActivity throws when the fragment is detached.
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("url", url).putExtra("type", type.name))
        requireActivity().finish()
    }

    companion object {
        const val SPAN_COUNT = 3
    }
}

/**
 * Downloads the video of [media] into the app's video folder (app_videos, named by its fileName), showing the
 * percentage done in the grid's row [position] (none for -1). Afterwards the row is back to not downloading (-1);
 * a failed download leaves no file and shows a toast.
 */
suspend fun downloadVideoInBackground(media: Media, fragment: BaseMediaFragment, position: Int) {
    // Updates the adapter on the main thread. The row is redrawn only when it still holds this
    // same media, since the grid may have changed.
    suspend fun show(progress: Int) = withContext(Dispatchers.Main) {
        media.downloadProgress = progress
        if (position != -1 && fragment.adapter.data.getOrNull(position) === media) {
            fragment.adapter.notifyItemChanged(position)
        }
    }

    val dir = fragment.requireContext().applicationContext.getDir("app_videos", Context.MODE_PRIVATE)
    // Writing to a .part file means a partly downloaded video never carries the final name.
    val part = File(dir, "${media.fileName}.part")
    try {
        val connection = URL(media.url).openConnection()
        // -1 when the server sends no length; progress then stays 0 until the end.
        val total = connection.contentLengthLong
        connection.getInputStream().use { input ->
            part.outputStream().use { output ->
                val buffer = ByteArray(8192)
                var done = 0L
                var shown = 0
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    done += read
                    // Percent of the bytes read so far, so 3 MB of 12 MB gives 25. A notice goes
                    // out only when the whole percent changes, so at most 100 times.
                    val progress = if (total > 0) (done * 100 / total).toInt() else 0
                    if (progress != shown) {
                        shown = progress
                        show(progress)
                    }
                }
            }
        }
        // The rename completes the download; a failed rename takes the same path as a failed
        // download.
        if (!part.renameTo(File(dir, media.fileName))) throw IOException("cannot keep ${media.fileName}")
    } catch (e: IOException) {
        // Only IOException lands here; other exceptions still pass through finally.
        part.delete()
        withContext(Dispatchers.Main) { ToastUtils.showShort(fragment.getString(R.string.download_failed)) }
    } finally {
        // Runs on success and failure alike, setting -1 so the row stops showing progress.
        show(-1)
    }
}
