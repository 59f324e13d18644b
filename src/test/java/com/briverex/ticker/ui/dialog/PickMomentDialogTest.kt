/*
 * Exercises PickMomentDialog and MomentPickerDialog on a BaseActivity with a fresh store. Moments
 * are saved through the moment helper. The list is read by the tv_name text of its laid-out rows,
 * and taps go to each row's bg view, with the main looper idled after each step so list updates
 * are drawn. Tests cover picking several moments from a widget's settings screen, single mode
 * limited to one type, filtering by label chip, the empty state's add action, and adding templates
 * within the free limit.
 */
package com.briverex.ticker.ui.dialog

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.moment.LabelRepository
import app.moment.MomentRepository
import app.moment.WidgetRepository
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.activity.AddActivity
import com.briverex.ticker.activity.BaseActivity
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.shadows.ShadowPartialAppWidgetManager
import com.briverex.ticker.shadows.ShadowWallpaper
import com.briverex.ticker.widget.ImageWidgetProvider
import com.briverex.ticker.widget.small.SmallWidgetConfigActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPartialAppWidgetManager::class, ShadowWallpaper::class])
class PickMomentDialogTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: BaseActivity

    @Before
    fun setUp() {
        StoreRule.openStore()
        activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    }

    /**
     * Defaults to a countdown three days after today, so each moment has a future date.
     */
    private fun moment(name: String, type: MomentType = MomentType.COUNTDOWN) = Moment().apply {
        this.name = name
        this.type = type
        solarDate = LocalDate.now().plusDays(3)
        MomentRepository.saveMoment(this)
    }

    /**
     * Only rows currently laid out are read, so the assertions assume every moment fits on screen.
     */
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tv_name)!!.text.toString() }

    /**
     * Throws NoSuchElementException when no laid-out row shows the name.
     */
    private fun RecyclerView.tap(name: String) {
        (0 until childCount).map { getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name)!!.text == name }.findViewById<android.view.View>(R.id.bg)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun shown(dialog: PickMomentDialog): RecyclerView {
        dialog.show()
        // Idled after show so the list is laid out before its rows are read.
        ShadowLooper.idleMainLooper()
        return dialog.findViewById(R.id.moment_list_view)!!
    }

    @Test
    fun widgetSettingsPickTheirMomentsWithThePicker() {
        moment("考试")
        moment("生日")
        val manager = AppWidgetManager.getInstance(app)
        // createWidget adds a widget of this provider and returns its id, which the settings
        // screen gets through EXTRA_APPWIDGET_ID.
        val id = shadowOf(manager).createWidget(ImageWidgetProvider::class.java, R.layout.widget_tap_to_config)
        val intent = Intent(app, SmallWidgetConfigActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val settings = Robolectric.buildActivity(SmallWidgetConfigActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        // The events row on the Compose settings screen opens the picker, which is caught below as
        // the latest dialog.
        clickCompose(settings, app.getString(R.string.events))
        val dialog = ShadowDialog.getLatestDialog() as PickMomentDialog
        val list = shown(dialog)
        // this style takes several moments
        list.tap("考试")
        list.tap("生日")
        dialog.findViewById<android.view.View>(R.id.ok_button)!!.performClick()
        Thread.sleep(1000) // the preview saves the widget after half a second
        ShadowLooper.idleMainLooper()
        // The widget is looked up by the same id as a Long; its moments must be the two tapped.
        assertEquals(setOf("考试", "生日"), WidgetRepository.getWidget(id.toLong())!!.moments.map { it.name }.toSet())
    }

    @Test
    fun singleModeListsOnlyTheTypeAndKeepsTheLastTap() {
        moment("读书", MomentType.TIME_USAGE)
        moment("跑步", MomentType.TIME_USAGE)
        moment("考试")
        var picked: List<Moment>? = null
        val listener = object : PickMomentDialog.OnMomentPickedListener {
            override fun onMomentPicked(moments: List<Moment>) { picked = moments.toList() }
        }
        // The third argument true is what this test calls single mode; the last argument is the
        // only type listed.
        val dialog = PickMomentDialog(activity, mutableListOf(), true, listener, MomentType.TIME_USAGE)
        val list = shown(dialog)
        // The countdown moment is left out, since only the given type is listed.
        assertEquals(setOf("读书", "跑步"), list.names().toSet())
        // With a type given, the label chip group is hidden.
        assertEquals(android.view.View.GONE, dialog.findViewById<ChipGroup>(R.id.group_label)!!.visibility)

        list.tap("读书")
        list.tap("跑步")
        list.tap("跑步") // without allowEmpty, tapping the chosen one keeps it
        dialog.findViewById<android.view.View>(R.id.ok_button)!!.performClick()
        // Only the last tapped moment reaches the listener.
        assertEquals(listOf("跑步"), picked!!.map { it.name })
    }

    @Test
    fun labelChipListsItsMoments() {
        val work = Label("工作", 0).also { LabelRepository.putLabel(it) }
        // Saved again after the label is added so the link is stored.
        moment("开会").also { it.labels.add(work); MomentRepository.saveMoment(it) }
        moment("生日")
        val dialog = PickMomentDialog(activity, mutableListOf(), false)
        val list = shown(dialog)
        assertEquals(setOf("开会", "生日"), list.names().toSet())

        val chips = dialog.findViewById<ChipGroup>(R.id.group_label)!!
        (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.text == "工作" }.performClick()
        ShadowLooper.idleMainLooper()
        // The label chip leaves only the moment carrying that label.
        assertEquals(listOf("开会"), list.names())
        chips.findViewById<Chip>(R.id.label_all)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(setOf("开会", "生日"), list.names().toSet())
    }

    @Test
    fun emptyStateOpensAddActivityWithTheType() {
        val list = shown(PickMomentDialog(activity, mutableListOf(), type = MomentType.BIRTHDAY))
        // With no moments of the type, row 0 is the empty state, and clicking it starts
        // AddActivity.
        list.getChildAt(0).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AddActivity::class.java.name, next.component!!.className)
        // The type extra carries the enum's name.
        assertEquals(MomentType.BIRTHDAY.name, next.getStringExtra("type"))

        // without a type the empty state is laid again from its layout, and still adds a countdown
        shown(PickMomentDialog(activity, mutableListOf())).getChildAt(0).performClick()
        assertEquals(MomentType.COUNTDOWN.name, shadowOf(app).nextStartedActivity.getStringExtra("type"))
    }

    @Test
    fun momentPickerAddsThePickedAsNewMomentsWithinTheFreeLimit() {
        // Templates are not saved; only the ones picked are stored as new moments.
        val templates = listOf(Moment().apply { name = "春节" }, Moment().apply { name = "中秋" })
        MomentPickerDialog(activity, templates).show()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(app.getString(R.string.at_lease_choose_one), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // Picks position 1, the second template.
        dialog.listView.performItemClick(dialog.listView, 1, 1)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("中秋"), MomentRepository.getVisible().map { it.name })

        // four active moments and two more picked are over the free five: the premium message, nothing saved
        repeat(3) { moment("旧$it") }
        MomentPickerDialog(activity, templates).show()
        ShadowLooper.idleMainLooper()
        val again = ShadowDialog.getLatestDialog() as AlertDialog
        again.listView.performItemClick(again.listView, 0, 0)
        again.listView.performItemClick(again.listView, 1, 1)
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is PremiumMessageDialog)
        // Still four active moments: neither pick was saved.
        assertEquals(4L, MomentRepository.countActive())
    }

    /** Taps the Compose button that shows [text] (the settings screen's rows are Compose). */
    private fun clickCompose(activity: Activity, text: String) {
        // The ComposeView's first child is the Compose root, read as ViewRootForTest for its
        // semantics tree.
        val root = (activity.findViewById<ComposeView>(R.id.compose_view)!!.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        // Builds the tree level by level: each level is the children of the one before, and
        // ifEmpty returning null ends the sequence. For a root with children A and B, where A has
        // child C, the levels are [root], [A, B] and [C]; C's empty child list then stops it.
        val nodes = generateSequence(listOf(root)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten()
        // Takes the first node, in that breadth-first order, that is clickable and carries exactly
        // the text; if there is none, first throws.
        val button = nodes.first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        // Invokes the click action the node exposes, then idles the looper so its results show.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }
}
