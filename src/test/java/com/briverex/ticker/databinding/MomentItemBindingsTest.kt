/*
 * Inflates each data-binding layout used for moments, checks that DataBindingUtil returns the
 * expected generated binding class, binds a moment where the layout takes one, and looks for
 * expected texts among its TextViews. The clock is fixed at noon on 1 March 2026 before each test
 * and restored after. Day counts therefore come out the same on every run, and Joda's now() calls
 * all see that instant.
 */
package com.briverex.ticker.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MomentItemBindingsTest {

    @Before
    fun noon() = DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 3, 1, 12, 0).millis)

    @After
    fun realClock() = DateTimeUtils.setCurrentMillisSystem()

    /**
     * A TIME_PROGRESS moment also gets a start date, since its layouts show the range from start
     * to solarDate, e.g. "2026年02月01日 - 03月11日".
     */
    private fun moment(type: MomentType = MomentType.COUNTDOWN) = Moment().apply {
        name = "考试"; note = "带准考证"; solarDate = LocalDate(2026, 3, 11); this.type = type
        if (type == MomentType.TIME_PROGRESS) startDate = LocalDate(2026, 2, 1)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Each layout inflates to its binding; given a moment, the binding shows the expected texts. */
    @Test
    fun eachLayoutInflatesToItsBindingAndShowsItsMoment() {
        val progress = listOf("考试", "带准考证", "2026年02月01日 - 03月11日")
        // Each case gives a layout, its expected binding class, and a moment to bind (null where
        // none is bound) paired with texts that must appear. An empty list only checks the binding
        // type.
        val cases: List<Triple<Int, Class<*>, Pair<Moment?, List<String>>>> = listOf(
            Triple(R.layout.fragment_moment_list, FragmentMomentListBinding::class.java, null to listOf("从通讯录导入生日")),
            Triple(R.layout.item_moment, ItemMomentBinding::class.java, moment() to listOf("考试", "带准考证")),
            Triple(R.layout.item_moment_expand, ItemMomentExpandBinding::class.java, moment() to listOf("考试", "带准考证", "只剩9天")),
            Triple(R.layout.item_birthday, ItemBirthdayBinding::class.java, moment(MomentType.BIRTHDAY) to listOf("考试")),
            Triple(R.layout.item_birthday_expand, ItemBirthdayExpandBinding::class.java, moment(MomentType.BIRTHDAY) to listOf("考试", "带准考证", "还有9天")),
            Triple(R.layout.item_moment_progress, ItemMomentProgressBinding::class.java, moment(MomentType.TIME_PROGRESS) to progress),
            Triple(R.layout.item_moment_progress_expand, ItemMomentProgressExpandBinding::class.java, moment(MomentType.TIME_PROGRESS) to listOf("考试", "2026年02月01日")),
            Triple(R.layout.item_time_usage, ItemTimeUsageBinding::class.java, moment(MomentType.TIME_USAGE) to listOf("考试")),
            Triple(R.layout.item_anniversary, ItemAnniversaryBinding::class.java, null to emptyList()),
            Triple(R.layout.item_time_progress, ItemTimeProgressBinding::class.java, null to listOf("时间进度")),
            Triple(R.layout.item_time_progress_view, ItemTimeProgressViewBinding::class.java, null to emptyList()),
            Triple(R.layout.item_latesd_week_moment, ItemLatesdWeekMomentBinding::class.java, null to emptyList()),
            Triple(R.layout.item_discovery_header, ItemDiscoveryHeaderBinding::class.java, null to listOf("发现")),
            Triple(R.layout.view_load_more, ViewLoadMoreBinding::class.java, null to listOf("正在加载…")),
        )
        // The app theme is wrapped around the application context, so themed attributes in the
        // layouts resolve during inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        for ((layout, type, given) in cases) {
            val (moment, expected) = given
            // Inflated with no parent and not attached, so each layout is checked on its own.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            val name = inflater.context.resources.getResourceEntryName(layout)
            // The message names the layout and the class actually returned; type.isInstance is
            // false for a null binding.
            assertTrue("$name gives ${binding?.javaClass}", type.isInstance(binding))
            // setMoment is called by reflection because ViewDataBinding has no common setter for
            // it. A binding without the method throws NoSuchMethodException.
            if (moment != null) binding.javaClass.getMethod("setMoment", Moment::class.java).invoke(binding, moment)
            // Applies bound values now rather than on the next frame, so the texts can be read
            // straight away.
            binding.executePendingBindings()
            val shown = texts(binding.root)
            // containsAll lets extra texts and any order pass; only the listed texts must be
            // present.
            assertTrue("$name shows $shown", shown.containsAll(expected))
        }
    }

    /** The expanded card shows the moment's note in its note view. */
    @Test
    fun theExpandedCardPutsTheNoteInItsNoteView() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Binding the moment fills the note view with its note, checked through the generated
        // noteText field.
        val card = ItemMomentExpandBinding.inflate(inflater).apply { moment = moment(); executePendingBindings() }
        assertEquals("带准考证", card.noteText.text.toString())
    }
}
