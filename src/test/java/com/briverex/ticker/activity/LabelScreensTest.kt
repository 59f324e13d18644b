/*
 * Drives the label screens under Robolectric: the home list's tag icon, the Compose label list
 * with its add dialog, and the label edit screen with renaming, moment picking, saving and
 * deleting. Each test opens a fresh store and sets first_launch and calendar_prompt_off so that
 * MainActivity starts without a dialog of its own. Compose content is read and clicked through its
 * semantics tree. composeRoot finds the Compose owner in a view tree, nodes lays it out and walks
 * every node level by level, and texts and click build on nodes. Data arrives asynchronously, so
 * until pumps the main looper while it polls a condition for up to ten seconds.
 */
package com.briverex.ticker.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.moment.LabelRepository
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.ui.dialog.PickMomentDialog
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LabelScreensTest {
    /**
     * The Robolectric application, used for intents, string resources and shared preferences.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A fresh store for each test keeps labels and moments from earlier tests out of the
        // assertions.
        StoreRule.openStore()
        // commit rather than apply, so both flags are written before any activity reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("first_launch", false).putBoolean("calendar_prompt_off", true).commit()
    }

    /**
     * The label is put once with only its name, then put again after its moments are added, so the
     * stored copy holds both.
     */
    private fun label(name: String, vararg moments: Moment) = Label().apply {
        this.name = name
        LabelRepository.putLabel(this)
        this.moments.addAll(moments)
        LabelRepository.putLabel(this)
    }

    /**
     * Saved before it is returned, so the moment is in the store before a label or a screen uses
     * it.
     */
    private fun moment(name: String) = Moment().apply {
        this.name = name
        solarDate = LocalDate.now().plusDays(3)
        MomentRepository.saveMoment(this)
    }

    /**
     * Each round advances the main looper's clock by 20 ms, so posted and delayed work runs. At
     * the 10 s deadline it returns quietly and leaves the failure to the caller's assertion.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Depth-first search that returns the first ViewRootForTest it meets, or null when the tree
     * holds no Compose content.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Each generateSequence step gathers all children of the current level and stops with null
     * once a level is empty; flatten then joins the levels. For example, a root with children A
     * and B, where A has child C, yields root, A, B, C.
     */
    private fun nodes(view: View): Sequence<SemanticsNode> {
        // The !! makes any view without Compose content fail at this point.
        val owner = composeRoot(view)!!
        // lays out what changed since the last frame (a list that has just arrived)
        (owner as View).run {
            requestLayout()
            // Measured exactly at its current width and height, so the pass keeps the view's size
            // and only brings its content up to date.
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
        }
        // rootSemanticsNode is the merged tree, so a button's text can sit on a child of the
        // clickable node.
        val root = owner.semanticsOwner.rootSemanticsNode
        return generateSequence(listOf(root)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten()
    }

    /**
     * Nodes without a Text property yield an empty list and add nothing.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Every text shown in the Compose part of [view]. */
    private fun texts(view: View) = nodes(view).flatMap { it.texts() }.toList()

    /** Clicks the clickable node that holds [text] in the Compose part of [view]. */
    private fun click(view: View, text: String) {
        // first throws if no clickable node holds the text, which fails the test. The text may be
        // on the node itself or on a direct child. In breadth-first order, an outer clickable node
        // is matched before deeper ones.
        val node = nodes(view).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (node.texts() + node.children.flatMap { it.texts() }).contains(text)
        }
        // Invokes the OnClick action directly instead of sending a touch; idle then runs whatever
        // the click posted.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The label's id goes in under "id", and setup takes the activity through to resumed.
     */
    private fun editScreen(label: Label) = Robolectric.buildActivity(
        LabelEditActivity::class.java, Intent(app, LabelEditActivity::class.java).putExtra("id", label.id)
    ).setup().get()

    @Test
    fun theTagIconOfTheHomeListOpensTheLabelList() {
        // Only the intent the click starts is recorded; LabelConfigActivity itself is never
        // created here.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.iv_tags)!!.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(LabelConfigActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aLabelIsAddedFromTheListAndADuplicateNameIsRefused() {
        // A label that exists before the list opens; the until below waits for the list to load
        // it.
        label("工作")
        val list = Robolectric.buildActivity(LabelConfigActivity::class.java).setup().get()
        val content = list.findViewById<View>(R.id.compose_view)!!
        until { texts(content).contains("工作") }

        // Opens the add dialog from the fab, types the name, presses the positive button and runs
        // the main-thread work this causes.
        fun add(name: String) {
            list.findViewById<View>(R.id.fab)!!.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.editTagName)!!.setText(name)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        add("旅行")
        until { texts(content).contains("旅行") }
        // Both names show the new label listed after the existing one in getAllLabels.
        assertEquals(listOf("工作", "旅行"), LabelRepository.getAllLabels().map { it.name })

        // Adding an existing name shows label_exists and leaves the count at two.
        add("工作")
        assertEquals(app.getString(R.string.label_exists), ShadowToast.getTextOfLatestToast())
        assertEquals(2, LabelRepository.getAllLabels().size)
        // a row opens its label
        click(content, "旅行")
        assertEquals(LabelEditActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLabelIsRenamedAndGivenMoments() {
        // The label starts with 生日 only, so the count row reads label_event_count with 1.
        val first = moment("生日")
        val second = moment("考试")
        val label = label("工作", first)
        val screen = editScreen(label)
        val content = screen.findViewById<View>(R.id.compose_view)!!
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(content).contains(app.getString(R.string.label_event_count, 1)))

        // The first node with a SetText action is taken as the name field; its text is replaced
        // through that action.
        val field = nodes(content).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("学习"))
        // The count row opens PickMomentDialog.
        click(content, app.getString(R.string.label_event_count, 1))
        val picker = ShadowDialog.getLatestDialog() as PickMomentDialog
        // Rows are found among the RecyclerView's attached children, so the 考试 row must already be
        // laid out; its bg view is the part that is clicked.
        val rows = picker.findViewById<RecyclerView>(R.id.moment_list_view)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name)!!.text == "考试" }.findViewById<View>(R.id.bg)!!.performClick()
        picker.findViewById<View>(R.id.ok_button)!!.performClick()
        // After ok_button, idle lets the picked moments reach the screen before save is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        click(content, app.getString(R.string.save))

        assertTrue(screen.isFinishing)
        val saved = LabelRepository.getLabelById(label.id)!!
        assertEquals("学习", saved.name)
        // Both the moment the label already had and the picked one are expected on the saved
        // label.
        assertEquals(setOf("生日", "考试"), saved.moments.map { it.name }.toSet())
    }

    @Test
    fun anEmptyNameIsNotSaved() {
        val label = label("工作")
        val screen = editScreen(label)
        val content = screen.findViewById<View>(R.id.compose_view)!!
        shadowOf(Looper.getMainLooper()).idle()
        // The name is cleared through SetText before saving.
        nodes(content).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        click(content, app.getString(R.string.save))
        // blankj's toast shows a view of its own
        until { ShadowToast.getLatestToast() != null }
        // Collects the text of every TextView in the toast's view depth-first, so the assertion
        // can read a toast whose text sits in a custom view.
        fun shown(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
            else -> emptyList()
        }
        assertEquals(listOf(app.getString(R.string.error_empty_title)), shown(ShadowToast.getLatestToast().view!!))
        // The screen stays open and the stored name keeps its old value.
        assertTrue(!screen.isFinishing)
        assertEquals("工作", LabelRepository.getLabelById(label.id)!!.name)
    }

    @Test
    fun aLabelIsDeletedAfterConfirmingAndItsMomentsStay() {
        // The label holds one moment, so the test can check that deleting the label leaves the
        // moment in place.
        val label = label("工作", moment("生日"))
        val screen = editScreen(label)
        shadowOf(Looper.getMainLooper()).idle()
        click(screen.findViewById(R.id.compose_view)!!, app.getString(R.string.delete))
        val confirm = ShadowDialog.getLatestDialog()
        // The confirm dialog's content is Compose as well, so its delete button is clicked through
        // the dialog window's decor view.
        click(confirm.window!!.decorView, app.getString(R.string.dialog_btn_delete))

        assertTrue(screen.isFinishing)
        assertEquals(null, LabelRepository.getLabelById(label.id))
        // The moment stays visible after its label is gone.
        assertEquals(listOf("生日"), MomentRepository.getVisible().map { it.name })
    }
}
