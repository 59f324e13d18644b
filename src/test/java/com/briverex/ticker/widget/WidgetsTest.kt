/*
 * Robolectric tests that place each kind of home-screen widget as a launcher would, open its
 * settings screen, and read the texts of the RemoteViews the shadowed AppWidgetManager holds. Each
 * test starts from freshProcess and a saved moment named 考试 three days ahead. place binds an id
 * and checks the configure activity's result. openSettings opens the settings screen, and settle
 * waits out the preview refresh. text reads one view from a widget, and rows builds the list
 * widget's rows through ListWidgetService.
 */
package com.briverex.ticker.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.moment.MomentRepository
import app.moment.WidgetRepository
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.activity.PremiumActivity
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.service.AppService
import com.briverex.ticker.service.FocusService
import com.briverex.ticker.service.RealTimeService
import com.briverex.ticker.shadows.ShadowPartialAppWidgetManager
import com.briverex.ticker.shadows.ShadowWallpaper
import com.briverex.ticker.ui.focus.ClockWork
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.abs
import com.briverex.ticker.widget.banner.BannerWidgetConfigActivity
import com.briverex.ticker.widget.banner.BannerWidgetProvider
import com.briverex.ticker.widget.base.WidgetStyleActivity
import com.briverex.ticker.widget.large.LargeWidgetConfigActivity
import com.briverex.ticker.widget.large.LargeWidgetProvider
import com.briverex.ticker.widget.large.ListWidgetService
import com.briverex.ticker.widget.medium.MediumWidgetConfigActivity
import com.briverex.ticker.widget.mini.MiniWidgetConfigActivity
import com.briverex.ticker.widget.small.SmallWidgetConfigActivity
import org.joda.time.LocalDate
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPartialAppWidgetManager::class, ShadowWallpaper::class])
class WidgetsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    private lateinit var exam: Moment

    @Before
    fun setUp() {
        StoreRule.openStore()
        // Clearing runs before the moment is saved, so no holder left by an earlier test serves
        // this one.
        freshProcess()
        exam = Moment().apply { name = "考试"; solarDate = LocalDate.now().plusDays(3) }
        MomentRepository.saveMoment(exam)
    }

    @Test
    fun smallWidgetAsksToBeSetUpThenShowsTheMoment() {
        // A widget that is not yet set up shows the tap-to-configure tip.
        val id = place(ImageWidgetProvider::class.java, SmallWidgetConfigActivity::class.java)
        assertEquals(app.getString(R.string.widget_tap_to_config), text(id, R.id.tv_tip))

        openSettings(SmallWidgetConfigActivity::class.java, id)
        assertEquals("考试", text(id, R.id.tv_title))
        // contains is used because the days view may hold more than the number.
        assertTrue(text(id, R.id.tv_days).contains(days(exam)))
    }

    @Test
    fun mediumWidgetCountsDownEverySecond() {
        val id = place(MediumWidgetProvider::class.java, MediumWidgetConfigActivity::class.java)
        openSettings(MediumWidgetConfigActivity::class.java, id)
        assertEquals("考试", text(id, R.id.tv_title))

        // The service is created and started by hand with flags 0 and start id 1, since
        // Robolectric does not start services on its own; idling runs the updates it posts.
        val service = Robolectric.buildService(RealTimeService::class.java).create().startCommand(0, 1)
        ShadowLooper.idleMainLooper()
        // The expected day count comes from the same formatter, with abs so that the value is
        // positive.
        val period = CountdownFormatter(app).setMoment(exam).buildPeriod()
        assertEquals(period.days.abs().toString(), text(id, R.id.tv_days))
        // The service is stopped so that only the onUpdate call below can change the title.
        service.destroy()

        // a batch whose first id was never set up still updates the others
        exam.name = "期末考试"
        MomentRepository.saveMoment(exam)
        // id + 100 was never bound; putting it first checks that one unknown id does not stop the
        // update of the rest.
        MediumWidgetProvider().onUpdate(app, manager, intArrayOf(id + 100, id))
        ShadowLooper.idleMainLooper()
        assertEquals("期末考试", text(id, R.id.tv_title))
    }

    @Test
    fun miniWidgetShowsTheMoment() {
        val id = place(TimeProgressMiniWidgetProvider::class.java, MiniWidgetConfigActivity::class.java)
        openSettings(MiniWidgetConfigActivity::class.java, id)
        assertEquals("考试", text(id, R.id.tv_title))
        // The mini widget shows the day count alone, so equality is checked instead of contains.
        assertEquals(days(exam), text(id, R.id.tv_days))
    }

    @Test
    fun largeWidgetListsTheMoments() {
        val id = place(LargeWidgetProvider::class.java, LargeWidgetConfigActivity::class.java)
        openSettings(LargeWidgetConfigActivity::class.java, id)
        // single() fails unless exactly one row exists, matching the one saved moment.
        val row = rows(id).single()
        assertEquals("考试", row.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertTrue(row.findViewById<TextView>(R.id.tv_days)!!.text.contains(days(exam)))
    }

    @Test
    fun bannerWidgetShowsTheMoment() {
        val id = place(BannerWidgetProvider::class.java, BannerWidgetConfigActivity::class.java)
        openSettings(BannerWidgetConfigActivity::class.java, id)
        val title = text(id, R.id.tv_title)
        // The banner puts the name and the days in one view; the title is passed as the failure
        // message.
        assertTrue(title, title.contains("考试") && title.contains(days(exam)))
    }

    @Test
    fun settingsScreenSavesTheChosenStyle() {
        val id = place(ImageWidgetProvider::class.java, SmallWidgetConfigActivity::class.java)
        val settings = openSettings(SmallWidgetConfigActivity::class.java, id)
        // Tapping view_style starts the style picker for a result; the shadow records that
        // request.
        settings.findViewById<View>(R.id.view_style)!!.performClick()
        val picker = shadowOf(settings).nextStartedActivityForResult
        assertEquals(WidgetStyleActivity::class.java.name, picker.intent.component!!.className)

        // the picker answers with the calendar style
        shadowOf(settings).receiveResult(
            picker.intent, Activity.RESULT_OK, Intent().putExtra(WidgetStyleActivity.EXTRA_CONFIG_INDEX, 2)
        )
        settle()
        // The style is read back from WidgetRepository, so the check covers the saved row and not
        // just the screen.
        assertEquals(2, WidgetRepository.getWidget(id)!!.layoutStyle)
        assertTrue(text(id, R.id.tv_title).startsWith("考试"))
        assertTrue(text(id, R.id.tv_date).isNotEmpty())
    }

    @Test
    fun premiumStyleOpensThePremiumPageForAnUnpaidUser() {
        val intent = Intent(app, WidgetStyleActivity::class.java)
            .putExtra(WidgetStyleActivity.EXTRA_TYPE, WidgetType.MEDIUM.name)
        // setup() runs the activity through create, start and resume; idling then binds the style
        // list.
        val picker = Robolectric.buildActivity(WidgetStyleActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // 假期 is a premium style
        picker.findViewById<RecyclerView>(R.id.style_list)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
        // The picker stays open after sending the user to the premium page.
        assertFalse(picker.isFinishing)
    }

    @Test
    fun tappingAWidgetShowsItsNextMoment() {
        val birthday = Moment().apply { name = "生日"; solarDate = LocalDate.now().plusDays(10) }
        MomentRepository.saveMoment(birthday)
        // This widget skips the configure activity; its row is built by hand, marked configured
        // and saved with two moments.
        val id = shadowOf(manager).createWidget(ImageWidgetProvider::class.java, R.layout.widget_tap_to_config)
        val widget = Widget().also {
            it.id = id.toLong()
            it.isConfigured = true
            DBBox.widgetBox.attach(it)
            it.moments.addAll(listOf(birthday, exam))
        }
        WidgetRepository.save(widget)

        // The tap's PendingIntent is opened and the intent it carries is given straight to
        // AppService, just as a tap would deliver it.
        val tap = shadowOf(WidgetTools.getNextMomentIntent(app, widget)).savedIntent
        Robolectric.buildService(AppService::class.java, tap).create().startCommand(0, 1)
        // One tap moves from index 0 to index 1.
        assertEquals(1, WidgetRepository.getWidget(id)!!.currentMomentIndex)
        // the moments go nearest first, so the next one is the birthday
        assertEquals("生日", text(id, R.id.tv_title))
    }

    @Test
    fun sortButtonTakesTheListToItsNextOrder() {
        exam.position = 1
        MomentRepository.saveMoment(exam)
        MomentRepository.saveMoment(Moment().apply { name = "生日"; solarDate = LocalDate.now().plusDays(10); position = 0 })
        val id = shadowOf(manager).createWidget(LargeWidgetProvider::class.java, R.layout.widget_tap_to_config)
        // In the first order the list follows position: 生日 at 0, then 考试 at 1.
        assertEquals(listOf("生日", "考试"), rows(id).map { it.findViewById<TextView>(R.id.tv_title)!!.text.toString() })

        val sort = Intent(app, AppService::class.java).setAction(AppConstants.LIST_WIDGET_SORT_CLICK_ACTION)
        Robolectric.buildService(AppService::class.java, sort).create().startCommand(0, 1)
        // The toast names the new order from R.array.sort at index 1.
        assertEquals(app.resources.getStringArray(R.array.sort)[1], ShadowToast.getTextOfLatestToast())
        // In the new order 考试, 3 days away, comes before 生日, 10 days away.
        assertEquals(listOf("考试", "生日"), rows(id).map { it.findViewById<TextView>(R.id.tv_title)!!.text.toString() })
    }

    @Test
    fun focusWidgetFollowsTheRunningClock() {
        val reading = Moment().apply { name = "读书"; type = MomentType.TIME_USAGE }
        MomentRepository.saveMoment(reading)
        val id = shadowOf(manager).createWidget(ImageWidgetProvider::class.java, R.layout.widget_tap_to_config)
        WidgetRepository.save(Widget().also {
            it.id = id.toLong()
            it.type = WidgetType.SMALL
            it.layoutStyle = 6
            it.isConfigured = true
            DBBox.widgetBox.attach(it)
            it.moments.add(reading)
        })

        // startFocus is called first; the service is then built and started by hand because
        // Robolectric runs no started service itself.
        FocusService.startFocus(app, reading.id)
        try {
            Robolectric.buildService(FocusService::class.java).create().startCommand(0, 1)
            // Moving the main looper's clock by 3 seconds runs the ticks that are due meanwhile.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // the running layout, its clock ticking with the focus time
            assertEquals(ClockWork.getInstance().timeString, text(id, R.id.tv_time))
        } finally {
            // The ClockWork singleton is stopped even when an assertion fails, so it cannot keep
            // ticking into the next test.
            ClockWork.getInstance().stop()
        }
    }

    /** As a launcher does: binds an id for the provider and starts its configure activity. */
    private fun place(provider: Class<out AppWidgetProvider>, configure: Class<out Activity>): Int {
        // The shadow binds a new id to the provider with the tap-to-configure layout as its first
        // view.
        val id = shadowOf(manager).createWidget(provider, R.layout.widget_tap_to_config)
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        // Only create() runs here: a configure activity has to set its result at creation, which
        // the next line checks.
        val activity = Robolectric.buildActivity(configure, intent).create().get()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return id
    }

    /** The tap-to-configure view's target: the widget's settings screen. */
    private fun openSettings(configure: Class<out Activity>, id: Int): Activity {
        // The intent names the activity directly and carries only the widget id, as the
        // tap-to-configure view's intent does.
        val intent = Intent(app, configure).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        // setup() runs the full lifecycle so that the screen's preview refresh is started.
        val activity = Robolectric.buildActivity(configure, intent).setup().get()
        settle()
        return activity
    }

    /** A preview refresh waits half a second in real time (launchWhenStarted's dispatcher has no Delay); a change meanwhile refreshes again after it. */
    private fun settle() {
        // A real one-second sleep covers the half-second delay with room to spare; idling then
        // runs what it posted.
        Thread.sleep(1000)
        ShadowLooper.idleMainLooper()
    }

    private fun text(id: Int, viewId: Int): String =
        shadowOf(manager).getViewFor(id).findViewById<TextView>(viewId)!!.text.toString()

    /**
     * The day count as a positive whole number in text.
     */
    private fun days(moment: Moment): String = CountdownFormatter(app).setMoment(moment).countDaysFromNow().abs().toString()

    /** The list widget's rows as the launcher gets them from ListWidgetService. */
    private fun rows(id: Int): List<View> {
        val service = Robolectric.buildService(ListWidgetService::class.java).create().get()
        // The widget id extra tells the factory which widget's moments to list.
        val factory = service.onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        factory.onCreate()
        // onDataSetChanged loads the rows, as a launcher calls it after onCreate.
        factory.onDataSetChanged()
        // Each RemoteViews is applied against a FrameLayout parent to get a real view tree to
        // search.
        return (0 until factory.count).map { factory.getViewAt(it).apply(app, FrameLayout(app)) }
    }

    /**
     * Each test is a new start of the app: the holders and the real-time service's lists live as long
     * as the process, so what an earlier test's Application left in them goes.
     */
    private fun freshProcess() {
        listOf(
            "small.SmallImageWidgetHolder", "small.SmallClipboardWidgetHolder", "small.SmallCalendarWidgetHolder",
            "small.SmallHolidayWidgetHolder", "small.SmallClockWidgetHolder", "small.SmallClockRetroWidgetHolder",
            "small.SmallFocusWidgetHolder", "small.SmallClockTrumpWidgetHolder", "medium.MediumRealTimeWidgetHolder",
            "medium.MediumHolidayWidgetHolder", "medium.MediumProgressWidgetHolder", "mini.MiniCalendarWidgetHolder",
            "mini.MiniPureColorWidgetHolder", "mini.MiniProgressWaveWidgetHolder", "mini.MiniProgressGradientWidgetHolder",
            "mini.MiniProgressDashboardWidgetHolder", "banner.BannerPureColorWidgetHolder",
            "banner.BannerPictureWidgetHolder", "large.ListWidgetHolder"
        ).forEach {
            // Each holder's static instance field is made accessible and set to null by
            // reflection, using its class name under the widget package.
            Class.forName("com.briverex.ticker.widget.$it").getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        // The service's id list and cache are cleared so that no earlier widget stays registered.
        RealTimeService.widgetIds.clear()
        RealTimeService.cache.clear()
    }
}
