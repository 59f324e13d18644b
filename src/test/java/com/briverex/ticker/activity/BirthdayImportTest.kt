/*
 * Fills FakeContacts with two birthdays and one anniversary, stores the first contact's birthday
 * in the app beforehand, and grants READ_CONTACTS. It then drives BirthdayImportActivity's Compose
 * screen through its semantics nodes. A contact row is recognized as a clickable node whose
 * subtree shows exactly two texts, a name and a date, and buttons are pressed by invoking their
 * click action.
 */
package com.briverex.ticker.activity

import android.Manifest
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.moment.MomentRepository
import com.briverex.ticker.AppStartCompose
import com.briverex.ticker.FakeContacts
import com.briverex.ticker.StoreRule
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Birthdays imported from the phone's contacts (BirthdayImportActivity, opened by the preferences page). */
@RunWith(RobolectricTestRunner::class)
// Compose recomposes only the first screen a test class opens under Robolectric, so the import runs first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class BirthdayImportTest {
    /**
     * Under NAME_ASCENDING, birthdaysAreImported... sorts before turningThePhone..., so the import
     * test runs first.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StoreRule.openStore()
        FakeContacts.register().apply {
            addEvent("张三", "1990-05-01")
            addEvent("李四", "1992-08-15")
            addEvent("王五", "2015-10-01", type = android.provider.ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY)
        }
        MomentRepository.saveMoment(Moment().apply { name = "张三"; type = MomentType.BIRTHDAY; solarDate = LocalDate(1990, 5, 1) })
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    private fun nodes(view: View): List<SemanticsNode> {
        (AppStartCompose.composeRoot(view) as View).run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        return AppStartCompose.nodes(view)
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun click(view: View, node: (SemanticsNode) -> Boolean) {
        // Of the clickable nodes the predicate accepts, the lowest one on screen is clicked, and
        // maxBy throws NoSuchElementException when none match.
        nodes(view).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && node(it) }.maxBy { it.boundsInRoot.top }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun turningThePhoneListsEachContactOnce() {
        // recreate rebuilds the activity as a configuration change does, and after that each
        // contact row must still appear once.
        val screen = Robolectric.buildActivity(BirthdayImportActivity::class.java).setup().recreate().get()
        val rows = nodes(screen.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().size == 2 }
        // The anniversary contact is not listed, while the birthday already in the app still shows
        // as a row.
        assertEquals(listOf("张三", "1990-05-01", "李四", "1992-08-15"), rows.flatMap { it.texts() })
    }

    @Test
    fun birthdaysAreImportedWithoutDuplicatesAndLunarOnesConverted() {
        val screen = Robolectric.buildActivity(BirthdayImportActivity::class.java).setup().get()
        val content = screen.window.decorView
        assertEquals(listOf("张三", "1990-05-01", "李四", "1992-08-15"), nodes(content).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().size == 2 }.flatMap { it.texts() })

        // the contact that is already a birthday in the app is not imported again
        click(content) { "去除重复" in it.texts() }
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("有 1 个生日已在 Ticker 中，要删除哪一边的？", shadowOf(question).message)
        // After the negative button, the store ends with a single birthday for the first contact,
        // as the assertions below find.
        question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // 李四's birthday is kept in the lunar calendar: the 15th of the 8th month of 1992 is 1992-09-11
        click(content) { "农历转换" in it.texts() }
        assertTrue(nodes(content).any { "1992-09-11" in it.texts() })
        // the save button at the bottom
        click(content) { it.texts().isEmpty() }

        assertTrue(screen.isFinishing)
        val birthdays = MomentRepository.getActiveByType(MomentType.BIRTHDAY).sortedBy { it.name }
        // There are two birthdays, not three: the existing one for the first contact and the
        // converted one.
        assertEquals(listOf("张三", "李四"), birthdays.map { it.name })
        val lunar = birthdays[1]
        assertEquals(1, lunar.dateType)
        assertEquals(LocalDate(1992, 9, 11), lunar.sourceSolarDate)
    }
}
