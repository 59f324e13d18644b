/*
 * Exercises sharing from start to finish with native graphics, so views are really drawn and the
 * written pictures can be decoded. The flow runs from a moment's detail screen to its share
 * screen, through the card picture written into the cache, to the full-screen photo viewer saving
 * a picture to public storage. Each test opens a fresh store first, and Glide is torn down after
 * each test so its state does not carry over. Much of the work is asynchronous, so until() polls a
 * condition while draining the main looper, and toast() waits for a toast to learn how a share or
 * save went.
 */
package com.briverex.ticker.activity

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.ui.fragment.share.MultiShareStyleFragment
import com.briverex.ticker.util.ext.open
import com.bumptech.glide.Glide
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareTest {
    /**
     * Holds the source picture and the path of the missing one; JUnit deletes the folder after
     * each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun store() = StoreRule.openStore()

    @After
    fun stopGlide() = Glide.tearDown()

    /**
     * The edit lambda runs after the defaults are set and before saving. That lets a test override
     * solarDate or set type and image on the stored moment.
     */
    private fun moment(name: String, edit: Moment.() -> Unit = {}) = Moment().apply {
        this.name = name
        solarDate = LocalDate.now().plusDays(10)
        edit()
        MomentRepository.saveMoment(this)
    }

    /**
     * Polls every 20 ms for at most 10 seconds, idling the main looper each round so posted work
     * can run. On timeout it returns quietly, and the next assertion is what fails.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** What the detail screen's share button starts for [moment]. */
    private fun shareButtonOf(moment: Moment): Intent {
        // open() starts the detail screen on the application, so its intent is taken from the
        // application's started activities and used to build a real MomentActivity.
        moment.open(app)
        val detail = Robolectric.buildActivity(MomentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The share button is looked up with findViewById and polled, because it is not there
        // right after setup.
        until { detail.findViewById<View>(R.id.btn_share) != null }
        detail.requireViewById<View>(R.id.btn_share).performClick()
        return shadowOf(detail).nextStartedActivity
    }

    /**
     * Collects the text of every TextView below view, depth first and in child order; other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The latest toast's text, once one shows (the photo viewer's are blankj ToastUtils' own views). */
    private fun toast(): String? {
        until { ShadowToast.getLatestToast() != null }
        // A toast made from text reports that text through the shadow directly. A toast with its
        // own view has no such text, so the single TextView inside it is read instead; single()
        // fails if the view holds more or fewer than one text.
        return ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let { texts(it).single() }
    }

    /** Taps the first place of the share row and waits for how the share went. */
    private fun shareToFirstPlace(list: RecyclerView): String? {
        // The first child of the share list is the first share target; the resulting toast tells
        // whether the share succeeded.
        list.getChildAt(0).performClick()
        return toast()
    }

    private fun decode(file: File) = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    /**
     * The share card is written to this cache path, and tests decode it once the share has
     * reported.
     */
    private val shareFile get() = File(app.cacheDir, "Ticker/share.png")

    @Test
    fun theShareButtonOpensTheShareScreenOfThatMoment() {
        val exam = moment("期末考试")
        val share = shareButtonOf(exam)
        assertEquals(ShareMomentActivity::class.java.name, share.component!!.className)
        assertEquals(exam.id, share.getLongExtra("id", -1))

        val mum = moment("妈妈") { type = MomentType.BIRTHDAY; sourceSolarDate = LocalDate.now().minusYears(50) }
        assertEquals(BirthdayShareActivity::class.java.name, shareButtonOf(mum).component!!.className)
    }

    @Test
    fun sharingWritesTheCardPictureAndTellsHowItWent() {
        val exam = moment("期末考试")
        val screen = Robolectric.buildActivity(ShareMomentActivity::class.java, Intent().putExtra("id", exam.id)).setup().get()
        until { texts(screen.window.decorView).contains("期末考试") }
        // The moment is dated ten days ahead, and the card may count 9 or 10 days, so the regex
        // accepts both.
        assertTrue(texts(screen.window.decorView).any { Regex("还有 (9|10) 天").matches(it) })

        assertEquals("分享成功", shareToFirstPlace(screen.requireViewById(R.id.list_share)))
        // the card as it shows: white, as wide as the screen less its margins
        val card = decode(shareFile)
        // The picture has the same width as the share layout, so the card is captured at its
        // on-screen size.
        assertEquals(screen.requireViewById<View>(R.id.layout_share).width, card.width)
        // The pixel in the middle column, two rows above the bottom edge, must be white.
        assertEquals(Color.WHITE, card.getPixel(card.width / 2, card.height - 2))
    }

    @Test
    fun aBirthdayIsSharedOnItsOwnCard() {
        // A birthday needs a sourceSolarDate, here fifty years back, and it is shown on a screen
        // other than the one used for ordinary moments.
        val mum = moment("妈妈") { type = MomentType.BIRTHDAY; sourceSolarDate = LocalDate.now().minusYears(50) }
        val screen = Robolectric.buildActivity(BirthdayShareActivity::class.java, Intent().putExtra("id", mum.id)).setup().get()
        // A single idle lets posted work finish before the title is read; no polling is used here.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("祝妈妈生日快乐", screen.requireViewById<TextView>(R.id.tv_title).text.toString())

        assertEquals("分享成功", shareToFirstPlace(screen.requireViewById(R.id.list_share)))
        val card = decode(shareFile)
        // The birthday card's height equals its container view's height.
        assertEquals(screen.requireViewById<View>(R.id.container).height, card.height)
    }

    @Test
    fun aPastMomentsCardsCountTheDaysSince() {
        // Dated three days back, so the cards count days since the moment rather than days left.
        val trip = moment("旅行") { solarDate = LocalDate.now().minusDays(3) }
        val screen = Robolectric.buildActivity(ShareMomentActivity::class.java, Intent().putExtra("id", trip.id)).setup().get()
        until { texts(screen.window.decorView).contains("已经 3 天") }
        // the plain style, the second page of the styles
        val styles = screen.supportFragmentManager.fragments.filterIsInstance<MultiShareStyleFragment>().single()
        // The first three texts on that page split the title, the number and the unit: "旅行已经",
        // "3", "天" for a moment three days past.
        assertEquals(listOf("旅行已经", "3", "天"), texts(styles.fragments[1].requireView()).take(3))
    }

    /** A PNG file of one colour, written by plain Java. */
    private fun picture(rgb: Int): File {
        // A 40×30 image filled with one colour; TYPE_INT_RGB has no alpha channel, so the colour
        // is fully opaque.
        val image = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 40) for (y in 0 until 30) image.setRGB(x, y, rgb)
        return folder.newFile("picture.png").also { ImageIO.write(image, "png", it) }
    }

    @Test
    fun thePictureOfTheCardOpensFullScreenAndIsSaved() {
        val blue = picture(0x0000FF)
        val intent = Intent().putExtra("id", moment("旅行") { image = blue.path }.id)
        val screen = Robolectric.buildActivity(ShareMomentActivity::class.java, intent).setup().get()
        until { texts(screen.window.decorView).contains("旅行") }
        screen.requireViewById<View>(R.id.img_moment).performClick()
        val viewer = shadowOf(screen).nextStartedActivity
        assertEquals(PhotoViewerActivity::class.java.name, viewer.component!!.className)

        // Storage permissions are granted after the viewer intent is captured and before the
        // viewer is built, so the save button can write to public storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val photo = Robolectric.buildActivity(PhotoViewerActivity::class.java, viewer).setup().get()
        photo.requireViewById<View>(R.id.btn_save).performClick()
        // The expected file is Pictures/itime/ plus the moment's name with a .jpg extension, and
        // the toast must name its absolute path.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "itime/旅行.jpg")
        assertEquals("已保存到 ${saved.absolutePath}", toast())
        // a JPEG of the blue picture: blue give or take the format's loss
        val pixel = decode(saved).getPixel(20, 15)
        // JPEG loses detail, so instead of exact equality the check allows blue above 240 and red
        // plus green below 16.
        assertTrue(Color.blue(pixel) > 240 && Color.red(pixel) + Color.green(pixel) < 16)
        // the gallery is told of it
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE && it.data!!.path == saved.path })
    }

    @Test
    fun aPictureThatDoesNotLoadIsNotSaved() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The url points to a file that is never created in the temporary folder, so the load
        // fails. The name "没有" must then produce no file.
        val photo = Robolectric.buildActivity(PhotoViewerActivity::class.java,
            Intent().putExtra("url", File(folder.root, "gone.png").path).putExtra("name", "没有")).setup().get()
        photo.requireViewById<View>(R.id.btn_save).performClick()
        assertEquals("图片加载失败", toast())
        assertFalse(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "itime/没有.jpg").exists())
    }
}
