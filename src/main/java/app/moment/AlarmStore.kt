/*
 * Wraps the ObjectBox alarm box with direct lookups, puts and removals, plus queries that match
 * alarms through their moment link by id or uuid.
 */
package app.moment

import com.briverex.ticker.bean.Alarm
import com.briverex.ticker.bean.Alarm_
import com.briverex.ticker.bean.Moment_
import com.briverex.ticker.db.DBBox
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder

object AlarmStore {

    fun getAllAlarms(): MutableList<Alarm> = DBBox.alarmBox.all

    fun getAlarmById(alarmId: Long): Alarm? = DBBox.alarmBox.get(alarmId)

    /**
     * Loads every alarm just to take one end of the list.
     */
    fun getFirstAlarm(): Alarm? = getAllAlarms().firstOrNull()

    fun getLastAlarm(): Alarm? = getAllAlarms().lastOrNull()

    fun findAlarmByMomentId(momentId: Long?): Alarm? {
        // A null id or an id below 1 cannot match a stored moment, so no query runs.
        if (momentId == null || momentId < 1) return null
        val query = DBBox.alarmBox.query {
            link(Alarm_.moment).equal(Moment_.id, momentId)
        }
        // findUnique returns null when nothing matches and throws if several alarms link to the
        // moment.
        return query.findUnique()
    }

    fun findAlarmByMomentUuid(momentUuid: String): Alarm? {
        val query = DBBox.alarmBox.query {
            link(Alarm_.moment).equal(Moment_.uuid, momentUuid, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }
        return query.findUnique()
    }

    fun putAlarm(alarm: Alarm): Long = DBBox.alarmBox.put(alarm)

    fun removeAlarmObject(alarm: Alarm): Boolean = DBBox.alarmBox.remove(alarm)

    fun removeAlarmsByMomentId(momentId: Long): Long {
        // Uses the same id guard as the lookup; 0 means nothing was removed.
        if (momentId < 1) {
            return 0;
        }
        val query = DBBox.alarmBox.query {
            link(Alarm_.moment).equal(Moment_.id, momentId)
        }
        return query.remove()
    }

    fun removeAllAlarms() = DBBox.alarmBox.removeAll()

}
