/*
 * Tests the main screen's moment list against a fresh store. It covers row order, following store
 * changes, dragging, sorting, label filtering, the row layout for each moment type, a hidden debug
 * entry and the header's user name. moment() saves a moment due a number of days from today, and
 * list() starts MainActivity and returns the MomentListFragment in its container. names() waits
 * until the adapter holds the expected row count, because the store's data arrives on another
 * thread. Most assertions read the adapter's data, while row() and recycler() reach the bound item
 * views.
 */
package com.briverex.ticker.ui.fragment

import account.AccountManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.moment.LabelRepository
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.activity.MainActivity
import com.briverex.ticker.activity.MomentActivity
import com.briverex.ticker.api.result.User
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import androidx.databinding.ViewDataBinding
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.databinding.ItemAnniversaryBinding
import com.briverex.ticker.databinding.ItemBirthdayBinding
import com.briverex.ticker.databinding.ItemMomentBinding
import com.briverex.ticker.databinding.ItemMomentProgressBinding
import com.briverex.ticker.databinding.ItemTimeUsageBinding
import com.briverex.ticker.flutter.MyFlutterActivity
import com.briverex.ticker.util.launchstarter.utils.LaunchExecutors
import app.moment.TimeSpanQueries
import com.briverex.ticker.bean.TimeSpan
import org.joda.time.DateTime
import org.joda.time.Duration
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
import java.util.concurrent.ThreadPoolExecutor

@RunWith(RobolectricTestRunner::class)
class MomentListFragmentTest {
    /**
     * Default preferences of the test application. commit() makes each write visible to activities
     * built later in the test.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun agreed() {
        StoreRule.openStore()
        // Presets both flags synchronously before any test builds MainActivity.
        prefs.edit().putBoolean("first_launch", false).putBoolean("calendar_prompt_off", true).commit()
    }

    /** A later start runs the boot task on the launch pool: let it end before the next test's store. */
    @After
    fun bootTaskDone() {
        // The cast assumes the default launch executor is a ThreadPoolExecutor, whose activeCount
        // and queue show when it is idle.
        val pool = LaunchExecutors.getDefaultExecutor() as ThreadPoolExecutor
        until { pool.activeCount == 0 && pool.queue.isEmpty() }
    }

    /**
     * position defaults to -1, and tests that check manual order give explicit positions.
     */
    private fun moment(name: String, inDays: Int, position: Int = -1) = Moment().apply {
        this.name = name
        solarDate = LocalDate.now().plusDays(inDays)
        this.position = position
        // Saved inside apply, and tests later read the id the save gives the moment.
        MomentRepository.saveMoment(this)
    }

    /**
     * Set by list() so tests can inspect the activities that main started.
     */
    private lateinit var main: MainActivity

    private fun list(): MomentListFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return main.supportFragmentManager.findFragmentById(R.id.fragment_container) as MomentListFragment
    }

    private fun MomentListFragment.recycler() = requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

    /** The moments the list shows, once it shows [count] rows (the store's live data comes on another thread). */
    private fun MomentListFragment.names(count: Int): List<String> {
        // Waits on the size only, so a reorder that keeps the count can still be pending when this
        // returns.
        until { adapter.data.size == count }
        return adapter.data.map { it.name }
    }

    /**
     * Works only for positions that are laid out, and assumes the plain moment row binding.
     */
    private fun MomentListFragment.row(position: Int): ItemMomentBinding =
        DataBindingUtil.getBinding(recycler().findViewHolderForAdapterPosition(position)!!.itemView)!!

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun showsTheStoredMomentsInTheirOrderWithTheirCountdownsAndFollowsTheStore() {
        // Sort mode 0 orders by stored position: positions 0 and 1 put 近的 before 远的.
        prefs.edit().putInt("KEY_SORT_MODE", 0).commit()
        moment("远的", 10, position = 1)
        val near = moment("近的", 3, position = 0)
        val list = list()
        assertEquals(listOf("近的", "远的"), list.names(2))
        assertEquals(listOf("近的", "远的"), (0..1).map { list.row(it).nameText.text.toString() })
        // the near one is due in three days: two whole days and some hours from now
        val days = list.row(0).daysText.text.toString()
        // Both 2 and 3 are accepted because the moment is due in three days from now, which leaves
        // two whole days plus some hours.
        assertTrue(days, Regex(".*[23]天.*").matches(days))

        // Saved while the list is showing. Position 2 puts it last, and names(3) waits for the
        // live update.
        moment("新的", 1, position = 2)
        assertEquals(listOf("近的", "远的", "新的"), list.names(3))

        // a tap opens the moment
        list.recycler().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MomentActivity::class.java.name, opened.component!!.className)
        // The tapped row opens MomentActivity with its moment's id under the "id" extra.
        assertEquals(near.id, opened.getLongExtra("id", -1))
    }

    @Test
    fun aDragSavesTheNewOrderAndExpandedRowsStayPut() {
        val first = moment("一", 1)
        val second = moment("二", 2)
        // Saved again after isExpanded is set, so the stored moment is expanded.
        moment("展开的", 3).apply { isExpanded = true; MomentRepository.saveMoment(this) }
        val list = list()
        assertEquals(listOf("一", "二"), list.names(3).take(2))
        val rv = list.recycler()
        val (row0, row1, expanded) = (0..2).map { rv.findViewHolderForAdapterPosition(it)!! }
        val callback = list.adapter.draggableModule.itemTouchHelperCallback
        // Moving a row onto the expanded one is refused, so expanded rows keep their place.
        assertFalse(callback.onMove(rv, row1, expanded))

        // The drag is replayed through the ItemTouchHelper callback in the order it is called:
        // drag start, onMove, onMoved, then clearView on release.
        callback.onSelectedChanged(row0, ItemTouchHelper.ACTION_STATE_DRAG)
        assertTrue(callback.onMove(rv, row0, row1))
        callback.onMoved(rv, row0, 0, row1, 1, 0, 0)
        // After release, the swapped positions are in the store.
        callback.clearView(rv, row0)

        assertEquals(0, MomentRepository.getById(second.id)!!.position)
        assertEquals(1, MomentRepository.getById(first.id)!!.position)
        // A manual reorder switches the sort mode to 0. getInt's default of 1 makes an unset mode
        // fail this check.
        assertEquals(0, prefs.getInt("KEY_SORT_MODE", 1))
        assertEquals(listOf("二", "一"), list.names(3).take(2))
    }

    @Test
    fun theSortButtonChoosesTheOrder() {
        // Position and date disagree here: by position 后 leads, by date 先 leads.
        moment("后", 9, position = 0)
        moment("先", 2, position = 1)
        val list = list()
        // by date: the nearest first
        assertEquals(listOf("先", "后"), list.names(2))

        // In the sort dialog, item 0 selects mode 0, order by position.
        requireNotNull(list.view).findViewById<android.view.View>(R.id.btn_sort)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        assertEquals(0, prefs.getInt("KEY_SORT_MODE", 1))
        // Waits on the first name, because only the order changes and the count stays 2.
        until { list.adapter.data.first().name == "后" }
        assertEquals(listOf("后", "先"), list.names(2))
    }

    @Test
    fun aLabelShowsOnlyItsMoments() {
        val work = Label("工作", 0).also { LabelRepository.putLabel(it) }
        moment("开会", 1).also { it.labels.add(work); MomentRepository.saveMoment(it) }
        moment("度假", 2)
        val list = list()
        list.names(2)

        requireNotNull(list.view).findViewById<android.view.View>(R.id.ll_tags)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Idles so the dialog's label list is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val items = (0 until dialog.listView.count).map { dialog.listView.getItemAtPosition(it).toString() }
        // Items are located by text so the dialog's order does not matter. Two taps, 全部 then 工作,
        // precede the confirm.
        dialog.listView.performItemClick(null, items.indexOf("全部"), 0)
        dialog.listView.performItemClick(null, items.indexOf("工作"), 0)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        until { list.adapter.data.size == 1 }
        assertEquals(listOf("开会"), list.names(1))
        // The header shows the chosen label's name.
        assertEquals("工作", list.requireView().findViewById<TextView>(R.id.tv_tags)!!.text.toString())
    }

    @Test
    fun eachKindOfMomentTakesItsOwnRow() {
        moment("生日", 5).apply { type = MomentType.BIRTHDAY; MomentRepository.saveMoment(this) }
        // The source date is two years before the due date six days ahead, which shows as 2周年.
        moment("纪念", 6).apply { type = MomentType.ANNIVERSARY; sourceSolarDate = LocalDate.now().minusYears(2).plusDays(6); MomentRepository.saveMoment(this) }
        // With a start date set, this moment takes the progress row.
        moment("进度", 7).apply { startDate = LocalDate.now().minusDays(7); MomentRepository.saveMoment(this) }
        val focus = moment("专注", 8).apply { type = MomentType.TIME_USAGE; MomentRepository.saveMoment(this) }
        TimeSpanQueries.saveTimeSpan(TimeSpan().apply {
            // 90 recorded minutes show as 1小时30分.
            startAt = DateTime.now().minusMinutes(90); finishAt = DateTime.now(); duration = Duration.standardMinutes(90); moment.target = focus
        })
        val list = list()
        list.names(4)
        // Rows are keyed by name so the checks don't depend on sort order. Each binding's class
        // shows which layout the row took.
        val rows = (0..3).associate { list.adapter.getItem(it).name to DataBindingUtil.getBinding<ViewDataBinding>(list.recycler().findViewHolderForAdapterPosition(it)!!.itemView)!! }
        assertTrue(rows["生日"] is ItemBirthdayBinding)
        assertTrue(rows["进度"] is ItemMomentProgressBinding)
        val anniversary = rows["纪念"] as ItemAnniversaryBinding
        assertEquals("纪念", anniversary.nameText.text.toString())
        assertEquals("2周年", anniversary.anniversaryText.text.toString())
        assertEquals("1小时30分", (rows["专注"] as ItemTimeUsageBinding).momentText.text.toString())
    }

    @Test
    fun tappingTheDateSevenTimesOpensTheDebugSettings() {
        val list = list()
        val date = list.requireView().findViewById<android.view.View>(R.id.tv_home_date)!!
        // Six taps start nothing, and the seventh opens the debug route in the Flutter activity.
        repeat(6) { date.performClick() }
        assertEquals(null, shadowOf(main).nextStartedActivity)
        date.performClick()
        val debug = shadowOf(main).nextStartedActivity
        assertEquals(MyFlutterActivity::class.java.name, debug.component!!.className)
        assertEquals("/settings/debug", debug.getStringExtra(MyFlutterActivity.EXTRA_ROUTE))
    }

    @Test
    fun theHeaderNamesTheStoredUserOnEachReturn() {
        // The controller is kept so the same activity can be paused and resumed later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val nick = controller.get().findViewById<TextView>(R.id.tv_nick)!!
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("未登录", nick.text.toString())

        // a sign-in stores the user; back on the main screen the header names it
        AccountManager.saveUser(User().apply { this.nick = "用户5678" })
        // Pause and resume are enough for the header to pick up the saved user, without rebuilding
        // the activity.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("用户5678", nick.text.toString())
    }
}
