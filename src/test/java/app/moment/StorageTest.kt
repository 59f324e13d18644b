/*
 * Exercises the repositories and query objects against the store opened before each test. It
 * covers labels with their moments, focus time spans, almanac days, alarms, widgets, key-values
 * and the moment lifecycle. Each test builds beans, puts them through a repository or straight
 * into a DBBox box, then reads them back through query methods. This pins down what each query
 * filters on and how repeated writes under one key, day or uuid are merged.
 */
package app.moment

import com.briverex.ticker.StoreRule
import com.briverex.ticker.bean.Alarm
import com.briverex.ticker.bean.Huangli
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.db.repository.HuangLiRepository
import com.briverex.ticker.db.repository.KeyValueRepository
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    @Before
    fun store() = StoreRule.openStore()

    /**
     * Puts the moment at once so it has an id that labels, spans and alarms can relate to.
     */
    private fun moment(name: String) = Moment().apply { this.name = name }.also { DBBox.momentBox.put(it) }

    @Test
    fun defaultLabelsAreAddedOnceAndLabelsListTheirEnabledMoments() {
        // Called twice to show the defaults are not added again: three labels are expected, not
        // six.
        LabelRepository.addDefaultLabels(org.robolectric.RuntimeEnvironment.getApplication())
        LabelRepository.addDefaultLabels(org.robolectric.RuntimeEnvironment.getApplication())
        assertEquals(3, LabelRepository.countLabels())

        val work = LabelRepository.getLabelByName("工作")!!
        val exam = moment("考试")
        // Archived after its first put, so it is put again to store archivedAt.
        val trip = moment("旅行").apply { archivedAt = DateTime() }
        DBBox.momentBox.put(trip)
        work.moments.addAll(listOf(exam, trip))
        LabelRepository.putLabel(work)

        assertEquals(listOf("工作"), LabelRepository.getLabelsForMoment(exam.id).map(Label::getName))
        // enabledMoments leaves out the archived trip, though both moments were added to the
        // label.
        assertEquals(listOf("考试"), LabelRepository.getLabelById(work.id)!!.enabledMoments.map(Moment::getName))
    }

    @Test
    fun focusTimeSpansBelongToTheirMoment() {
        val reading = moment("阅读")
        val span = TimeSpan().apply { startAt = DateTime(2026, 1, 1, 9, 0); duration = Duration.standardMinutes(25) }
        // The span belongs to its moment through this relation; listByMoment and removeByMoment
        // select by that moment's id.
        span.moment.target = reading
        TimeSpanQueries.saveTimeSpan(span)

        assertEquals(Duration.standardMinutes(25), TimeSpanQueries.listByMoment(reading.id).single().duration)
        // removeByMoment answers how many spans it removed, here one.
        assertEquals(1L, TimeSpanQueries.removeByMoment(reading.id))
        assertTrue(TimeSpanQueries.listByMoment(reading.id).isEmpty())
    }

    @Test
    fun thisWeeksSpansEndBeforeNextMonday() {
        val reading = moment("阅读")
        // In Joda-Time day 1 of the week is Monday, so this is the current week's Monday.
        val monday = LocalDate.now().withDayOfWeek(1)
        // One span starts at Monday 09:00 and one exactly at next Monday 00:00; only the 9 is
        // expected back, so the week's end is exclusive.
        listOf(monday.toDateTimeAtStartOfDay().plusHours(9), monday.plusDays(7).toDateTimeAtStartOfDay()).forEach { start ->
            TimeSpanQueries.saveTimeSpan(TimeSpan().apply { startAt = start; duration = Duration.standardMinutes(25); moment.target = reading })
        }
        assertEquals(listOf(9), TimeSpanQueries.listUpcomingWeek(reading.id).map { it.startAt.hourOfDay })
    }

    @Test
    fun aDayWithTwoAlmanacRecordsKeepsTheOneItGives() {
        val day = LocalDate(2026, 3, 1)
        // Two records for one day; the box is expected to hold only one afterwards, so a put for a
        // day already stored does not add a second record.
        repeat(2) { HuangLiRepository.put(Huangli().apply { localDate = day }) }
        assertEquals(day, HuangLiRepository.findByDate(day)!!.localDate)
        assertEquals(1L, DBBox.huangLiBox.count())
    }

    @Test
    fun anAlarmIsFoundByItsMoment() {
        val exam = moment("考试")
        val alarm = Alarm(Duration.standardHours(1), "考试前一小时")
        alarm.moment.target = exam
        // Stored together with its moment relation, so it can be found both by the moment's uuid
        // and by its id.
        AlarmStore.putAlarm(alarm)
        assertEquals("考试前一小时", AlarmStore.findAlarmByMomentUuid(exam.uuid)!!.content)
        // Answers how many alarms were removed; after that, the lookup by id finds none.
        assertEquals(1L, AlarmStore.removeAlarmsByMomentId(exam.id))
        assertNull(AlarmStore.findAlarmByMomentId(exam.id))
    }

    @Test
    fun widgetsAndKeyValues() {
        val widget = Widget().apply { id = 42; type = WidgetType.MEDIUM; layoutStyle = 2 }
        WidgetRepository.save(widget)
        // A match needs both the widget type and the layout style.
        assertTrue(WidgetRepository.existsWidget(WidgetType.MEDIUM, 2))
        assertFalse(WidgetRepository.existsWidget(WidgetType.SMALL, 2))
        // byTypes takes the types' int ids, not the enum values.
        assertEquals(42L, WidgetRepository.byTypes(intArrayOf(WidgetType.MEDIUM.id)).single().id)

        KeyValueRepository.put("city", "上海")
        // A second put under the same key replaces the first value.
        KeyValueRepository.put("city", "北京")
        assertEquals("北京", KeyValueRepository.get("city")!!.value)
        // Putting null removes the key altogether rather than storing an empty value.
        KeyValueRepository.putObject("city", null)
        assertNull(KeyValueRepository.get("city"))
    }

    @Test
    fun momentsAreSavedReadArchivedAndSoftDeleted() {
        val exam = Moment().apply { name = "考试"; uuid = "u1" }
        MomentRepository.saveMoment(exam)
        assertEquals("考试", MomentRepository.getById(exam.id)!!.name)
        // Archiving moves the moment from the visible list to the archived one.
        MomentRepository.archive(exam)
        assertEquals(listOf("考试"), MomentRepository.getArchived().map(Moment::getName))
        assertTrue(MomentRepository.getVisible().isEmpty())
        // A soft-deleted moment leaves the archived list but stays stored and is listed as
        // deleted.
        MomentRepository.softDelete(exam)
        assertTrue(MomentRepository.getArchived().isEmpty())
        assertEquals(1, MomentRepository.getDeleted().size)
    }

    @Test
    fun duplicateUuidsKeepOneCopy() {
        // Two moments share the uuid same; after removeDuplicateUuids one of them is expected to
        // stay beside the moment with uuid other.
        repeat(2) { MomentRepository.saveMoment(Moment().apply { name = "考试"; uuid = "same" }) }
        MomentRepository.saveMoment(Moment().apply { name = "旅行"; uuid = "other" })
        MomentRepository.removeDuplicateUuids()
        // Sorted so the check does not depend on store order; 旅 sorts before 考 by char code.
        assertEquals(listOf("旅行", "考试"), MomentRepository.getAll().map(Moment::getName).sorted())
    }
}
