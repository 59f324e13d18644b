/*
 * Tests the background picker that a moment's detail screen opens: the picture page, a premium
 * picture, a video that must download first, and an ad-locked video. Before each test a
 * LocalBackend is started on the port from server_host, to serve the media lists and files, and it
 * is stopped afterwards. openPicker saves a moment, opens MomentActivity, clicks btn_bg and builds
 * MediaPickerActivity from the recorded intent. page switches ViewPager2 and waits until that
 * page's fragment lists the expected count, and tap clicks a row's cover once the row is bound.
 * The picker's result only reaches the detail screen when the test passes it on with
 * receiveResult.
 */
package com.briverex.ticker.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.moment.MomentRepository
import com.bumptech.glide.request.Request
import backend.LocalBackend
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.FragmentBgPictureBinding
import com.briverex.ticker.ui.dialog.PremiumMessageDialog
import com.briverex.ticker.ui.fragment.BaseMediaFragment
import com.briverex.ticker.ui.moment.PictureBackgroundFragment
import com.briverex.ticker.util.ad.UtilsTransActivity
import androidx.preference.PreferenceManager
import androidx.databinding.DataBindingUtil
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaPickerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        // The port is the text after the last colon of server_host, so "x:5000" gives 5000; a
        // value without a colon throws in toInt.
        backend = LocalBackend.start(app.getString(R.string.server_host).substringAfterLast(':').toInt())
        StoreRule.openStore()
    }

    @After
    fun stop() = backend.stop()

    /**
     * idle runs only what is already due on the main looper; unlike idleFor, it does not move the
     * looper's clock.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The detail screen of a new moment, and the picker its background button opens, with what opened it. */
    private fun openPicker(): Triple<MomentActivity, Intent, MediaPickerActivity> {
        val moment = Moment().apply { name = "旅行"; solarDate = LocalDate.now().plusDays(5) }
        MomentRepository.saveMoment(moment)
        val detail = Robolectric.buildActivity(MomentActivity::class.java, Intent(app, MomentActivity::class.java).putExtra("id", moment.id)).setup().get()
        // btn_bg is polled for because the detail view appears only after the moment loads.
        until { detail.findViewById<View>(R.id.btn_bg) != null }
        detail.requireViewById<View>(R.id.btn_bg).performClick()
        // The recorded intent is kept in the triple, so a test can feed the picker's result back
        // to the detail screen.
        val request = shadowOf(detail).nextStartedActivity
        return Triple(detail, request, Robolectric.buildActivity(MediaPickerActivity::class.java, request).setup().get())
    }

    /** The page [index] of the picker (0 pictures, 1 videos) once it lists [count] media. */
    private fun page(picker: MediaPickerActivity, index: Int, count: Int): BaseMediaFragment {
        picker.requireViewById<ViewPager2>(R.id.view_pager).currentItem = index
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, which by
        // default is the position. The safe calls keep waiting while the fragment or its adapter
        // data is not there yet.
        until { (picker.supportFragmentManager.findFragmentByTag("f$index") as? BaseMediaFragment)?.adapter?.data?.size == count }
        return picker.supportFragmentManager.findFragmentByTag("f$index") as BaseMediaFragment
    }

    private fun tap(page: BaseMediaFragment, position: Int) {
        // The list is either a recycler_view child or the fragment's root view itself.
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view) ?: page.requireView() as RecyclerView
        // Waits until the row at that position is bound, since only bound rows have a view to
        // click.
        until { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.img_cover)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aChosenPictureIsSavedOnTheMomentAndTheDetailShowsIt() {
        val (detail, request, picker) = openPicker()
        // The picker's request carries the moment's id under "id".
        val id = request.getLongExtra("id", -1)
        assertEquals(MediaPickerActivity::class.java.name, request.component!!.className)
        val pictures = page(picker, 0, 2)
        // Both the order and the file names come from the picture list the local backend serves.
        assertEquals(listOf("sky.png", "sunset.png"), pictures.adapter.data.map { it.url.substringAfterLast('/') })
        assertEquals(app.getString(R.string.media_picture_hint), picker.requireViewById<TextView>(R.id.tv_hint).text.toString())

        // Tapping the first picture finishes the picker with a result.
        tap(pictures, 0)
        assertTrue(picker.isFinishing)
        // Passed on by hand; the detail screen then stores the url as bgPicturePath and sets
        // bgVideoPath to "".
        shadowOf(detail).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val moment = MomentRepository.getById(id)!!
        assertEquals(pictures.adapter.data[0].url, moment.bgPicturePath)
        assertEquals("", moment.bgVideoPath)

        // After saving, the detail screen starts a fresh MomentActivity, and building it from that
        // intent shows the new picture background.
        val reopened = Robolectric.buildActivity(MomentActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val background = reopened.supportFragmentManager.findFragmentById(R.id.container_bg) as PictureBackgroundFragment
        val picture = DataBindingUtil.getBinding<FragmentBgPictureBinding>(background.requireView())!!.pictureView
        // Glide's request for the picture ends complete (a failed one would show the default picture)
        val loaded = { (picture.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true }
        until(loaded)
        assertTrue(loaded())
    }

    @Test
    fun aPremiumPictureAsksForMembershipAndChoosesNothing() {
        val picker = openPicker().third
        // The picture at index 1 is a premium one, so tapping it shows PremiumMessageDialog and
        // the picker stays open.
        tap(page(picker, 0, 2), 1)
        assertTrue(ShadowDialog.getLatestDialog() is PremiumMessageDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(picker.isFinishing)
    }

    @Test
    fun aVideoIsDownloadedBeforeItIsChosenAndAnAdLockedOneIsNot() {
        val picker = openPicker().third
        // the entry that picks a local video, then the stand-in's two videos
        val videos = page(picker, 1, 3)
        assertEquals(listOf(null, "sea.mp4", "rain.mp4"), videos.adapter.data.map { it.fileName })
        // The folder where the downloaded video is expected.
        val folder = app.getDir("app_videos", Context.MODE_PRIVATE)

        // no ad can be shown here: the ad-locked video does not start downloading
        tap(videos, 2)
        // -1 is the resting value; the same -1 is expected again once sea.mp4 has finished
        // downloading below.
        assertEquals(-1, videos.adapter.data[2].downloadProgress)

        // The first tap only starts the download. The picker stays open until a second tap on the
        // finished video chooses it.
        tap(videos, 1)
        until { File(folder, "sea.mp4").exists() && videos.adapter.data[1].downloadProgress == -1 }
        assertFalse(picker.isFinishing)
        tap(videos, 1)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(File(folder, "sea.mp4").path, shadowOf(picker).resultIntent.getStringExtra("url"))
        assertEquals("VIDEO", shadowOf(picker).resultIntent.getStringExtra("type"))
        // The downloaded file must be as long as the file the backend serves.
        assertEquals(File("stubs/backend/media/sea.mp4").length(), File(folder, "sea.mp4").length())
    }

    @Test
    fun anAdLockedVideoAsksForTheAdWhichNeverCompletesSoItStaysLocked() {
        val picker = openPicker().third
        val videos = page(picker, 1, 3)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // the unlocks alternate between a reward video and a native ad; the stand-in fills neither
        repeat(2) {
            tap(videos, 2)
            // Each tap starts UtilsTransActivity. Building it lets the ad attempt run, and with
            // nothing to show, the activity finishes.
            val request = shadowOf(picker).nextStartedActivity
            assertEquals(UtilsTransActivity::class.java.name, request.component!!.className)
            val ad = Robolectric.buildActivity(UtilsTransActivity::class.java, request).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(ad.isFinishing)
        }
        // After two failed attempts the counter reads 1, and nothing is stored under the video's
        // file name to unlock it.
        assertEquals(1, prefs.getInt("ad_error_count", 0))
        assertFalse(prefs.getBoolean("rain.mp4", false))
        assertEquals(-1, videos.adapter.data[2].downloadProgress)
        assertFalse(picker.isFinishing)
    }
}
