/*
 * Keeps alarm records in step with their moments, with storage in AlarmStore and scheduling in
 * AlarmScheduler. The reminder time is the moment's target time minus the alarm's duration.
 * createAlarm derives that time, saves the alarm and schedules only future times, and both refresh
 * paths end in createAlarm.
 */
package app.moment

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.bean.Alarm
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.AlarmScheduler
import com.briverex.ticker.util.ext.targetDateTime

object AlarmRepository {

    fun getAllAlarms(): List<Alarm> = AlarmStore.getAllAlarms()

    /**
     * 根据关联的moment计算下次提醒时间并保存，满足条件时注册提醒
     * @param alarm Alarm
     * @return Long alarm的id，没有关联moment时返回-1
     */
    fun createAlarm(alarm: Alarm): Long {
        // Without a linked moment there is no time to derive, so nothing is saved.
        if (alarm.moment.isNull) {
            return -1;
        }
        val moment = alarm.moment.target
        val tempNextTime = moment.targetDateTime().minus(alarm.duration)
        alarm.nextTime = tempNextTime
        // Saving first gives a new alarm its id for scheduling. For example, a 10:00 target less
        // 15 minutes gives 9:45, which is saved either way but scheduled only if 9:45 is still
        // ahead.
        saveAlarm(alarm)
        if (tempNextTime.isAfterNow()) {
            AlarmScheduler.scheduleAndPersist(alarm.id, tempNextTime.getMillis(), "")
            LogUtils.i("Create Alarm:${moment.name} $tempNextTime")
        }
        return alarm.id
    }

    fun refreshAlarm(alarm: Alarm) {
        if (alarm.moment.target != null) {
            val moment = alarm.moment.target;
            val tempNextTime = moment.targetDateTime().minus(alarm.duration)
            alarm.nextTime = tempNextTime
            createAlarm(alarm);
        }
    }

    fun refreshAlarmForMoment(moment: Moment) {
        findAlarmByMomentId(moment.id)?.let { alarm ->
            val tempNextTime = moment.targetDateTime().minus(alarm.duration)
            alarm.nextTime = tempNextTime
            createAlarm(alarm)
        }
    }

    fun findAlarmByMomentId(momentId: Long): Alarm? = AlarmStore.findAlarmByMomentId(momentId)

    fun getAlarmById(alarmId: Long): Alarm? = AlarmStore.getAlarmById(alarmId)

    fun saveAlarm(alarm: Alarm) {
        AlarmStore.putAlarm(alarm)
    }

    fun removeAlarm(momentId: Long): Long {
        // Only the one alarm found is cancelled, but every alarm linked to the moment is deleted,
        // and the deleted count is returned.
        findAlarmByMomentId(momentId)?.let { alarm ->
            AlarmScheduler.cancelAlarm(Utils.getApp(), alarm.id, alarm.nextTime.getMillis(), "")
        }
        return AlarmStore.removeAlarmsByMomentId(momentId)
    }

    fun clearAlarms() {
        AlarmStore.removeAllAlarms()
    }

    fun hasPendingAlarms(): Boolean {
        getAllAlarms().forEach {
            // Loads every alarm and returns true as soon as one's time is still ahead.
            if (it.nextTime.isAfterNow()) return true
        }
        return false
    }
}
