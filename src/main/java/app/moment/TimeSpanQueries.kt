/*
 * Wraps ObjectBox access to the TimeSpan box: saving, removing, existence checks and listing
 * spans. Most filters follow the link from each TimeSpan to its Moment and match on the linked
 * moment's id. The day and week helpers turn local calendar dates into millisecond bounds on
 * startAt, and listUpcomingWeek reuses listInRange. The live variants wrap a built query in
 * ObjectBoxLiveData so observers receive new results when the box changes. No state is kept
 * between calls, and each method builds its own query.
 */
package app.moment

import com.briverex.ticker.bean.Moment_
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.bean.TimeSpan_
import com.briverex.ticker.db.DBBox
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.query.QueryBuilder
import org.joda.time.LocalDate

object TimeSpanQueries {
    fun saveTimeSpan(timeSpan: TimeSpan) {
        DBBox.timeSpanBox.put(timeSpan)
    }

    fun removeTimeSpan(timeSpan: TimeSpan) {
        DBBox.timeSpanBox.remove(timeSpan)
    }

    fun removeById(id: Long) {
        DBBox.timeSpanBox.remove(id)
    }

    /**
     * The uuid match is case-sensitive, so two uuids that differ only in letter case count as
     * different spans.
     */
    fun existsByUuid(uuid: String): Boolean {
        return DBBox.timeSpanBox
            .query(TimeSpan_.uuid.equal(uuid, QueryBuilder.StringOrder.CASE_SENSITIVE))
            .build()
            .count() > 0
    }

    fun listByMoment(momentId: Long): List<TimeSpan> {
        val query = DBBox.timeSpanBox.query()
        // Filters through the TimeSpan-to-Moment link, so only spans whose linked Moment has this
        // id are returned, in no guaranteed order.
        query.link(TimeSpan_.moment).equal(Moment_.id, momentId)
        return query.build().find()
    }

    fun listByMomentDesc(momentId: Long): List<TimeSpan> {
        // Uses the same moment filter as listByMoment, with the latest startAt first.
        val query = DBBox.timeSpanBox.query().orderDesc(TimeSpan_.startAt)
        query.link(TimeSpan_.moment).equal(Moment_.id, momentId)
        return query.build().find()
    }

    fun listInRange(momentId: Long, startAt: Long, endAt: Long): List<TimeSpan> {
        val query = DBBox.timeSpanBox.query()
        query.link(TimeSpan_.moment).equal(Moment_.id, momentId)
        // ObjectBox between includes both endpoints, and results are sorted by ascending startAt.
        return query.between(TimeSpan_.startAt, startAt, endAt)
            .order(TimeSpan_.startAt)
            .build()
            .find()

    }

    fun listUpcomingDay(momentId: Long): List<TimeSpan> {
        // Both bounds are midnights in the device's default time zone, so the window runs from
        // 00:00 today to 00:00 tomorrow local time.
        val now = LocalDate.now()
        val tomorrow = now.plusDays(1)

        val query = DBBox.timeSpanBox.query()
        query.between(TimeSpan_.startAt, now.toDateTimeAtStartOfDay().getMillis(), tomorrow.toDateTimeAtStartOfDay().getMillis())
        query.link(TimeSpan_.moment).equal(Moment_.id, momentId)
        return query.build().find()
    }

    fun listUpcomingWeek(momentId: Long): List<TimeSpan> {
        // withDayOfWeek(1) moves to Monday of the current ISO week; on a Thursday, for example, it
        // gives the Monday three days earlier.
        val startOfWeek = LocalDate.now().withDayOfWeek(1)
        // The end bound is the last millisecond before the following Monday, since listInRange is
        // inclusive at both ends.
        val endOfWeek = startOfWeek.plusDays(7)

        return listInRange(momentId, startOfWeek.toDateTimeAtStartOfDay().getMillis(), endOfWeek.toDateTimeAtStartOfDay().getMillis() - 1)
    }

    /**
     * Returns how many spans were deleted, which is 0 when no uuid matched.
     */
    fun removeByUuid(uuid: String): Long {
        return DBBox.timeSpanBox
            .query(TimeSpan_.uuid.equal(uuid, QueryBuilder.StringOrder.CASE_SENSITIVE))
            .build()
            .remove()

    }

    /**
     * Deletes every span linked to this moment and returns the number removed.
     */
    fun removeByMoment(momentId: Long): Long {
        val query = DBBox.timeSpanBox.query()
        query.link(TimeSpan_.moment).equal(Moment_.id, momentId)
        return query.build().remove()
    }

    /**
     * Called with no argument, this returns the spans whose sync flag is false.
     */
    fun listBySync(sync: Boolean = false): List<TimeSpan> {
        return DBBox.timeSpanBox.query().equal(TimeSpan_.sync, sync).build().find()
    }

    fun listAll(): List<TimeSpan> {
        return DBBox.timeSpanBox.all
    }

    fun removeAll() {
        DBBox.timeSpanBox.removeAll()
    }

    /**
     * The query has no filter or ordering, so observers receive every span in the box.
     */
    fun liveAll(): ObjectBoxLiveData<TimeSpan> {
        return ObjectBoxLiveData(DBBox.timeSpanBox.query().build())
    }

    fun liveByMoment(momentId: Long): ObjectBoxLiveData<TimeSpan> {
        val query = DBBox.timeSpanBox.query()
        query.link(TimeSpan_.moment).equal(Moment_.id, momentId)
        return ObjectBoxLiveData(query.build())
    }

}
