/*
 * Coordinates what happens to a Moment across storage, notifications, the device calendar, the
 * focus timer, the overlay and upload. Deleting or archiving runs one fixed sequence. It dismisses
 * the notification and any linked calendar event, and stops the focus session and overlay only if
 * they belong to this moment. It then archives the moment or unlinks it from its labels and
 * soft-deletes it, and finally removes its alarm and queues an upload. The other methods delegate
 * to MomentRepository, and clearAll also wipes every TimeSpan through TimeSpanQueries.
 */
package app.moment

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.db.repository.CalendarEventRepository
import com.briverex.ticker.service.FocusService
import com.briverex.ticker.service.worker.sync.UploadScheduler
import com.briverex.ticker.ui.focus.ClockWork
import com.briverex.ticker.ui.overlap.OverlapManager
import com.briverex.ticker.util.AppSettings
import com.briverex.ticker.util.CalendarHelper
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.NotificationHelper

object MomentManager {
    /**
     * 删除计时
     */
    fun deleteMoment(
        context: Context,
        moment: Moment,
        archived: Boolean = false,
    ) {
        // When archived is true, the moment's settings are saved and it is archived with its label
        // links kept; otherwise it is removed from each label and soft-deleted.
        LogUtils.d("删除计时：${moment.name}")
        val momentId = moment.id
        NotificationHelper.dismissNotification(context, momentId)
        // The device calendar event is deleted before the mapping row is removed, so the stored
        // eventId can still be read for the first call.
        if (CalendarEventRepository.exists(momentId)) {
            val calendarEvent = CalendarEventRepository.get(momentId)
            if (calendarEvent != null) {
                CalendarHelper.deleteEvent(context, calendarEvent.eventId)
                CalendarEventRepository.remove(momentId)
            }
        }

        // The foreground focus session is stopped only if ClockWork is running this moment, so
        // another moment's session is left alone.
        if (ClockWork.getInstance().momentId == moment.id) {
            FocusService.stop(context, moment.id)
        }
        // These flags and expiryAction are cleared on the object before it is handed to either
        // repository call.
        moment.isShowNotification = false
        moment.isShowShortcut = false

        // 清除计时相关联的叠加层提醒
        val currentOverlapId = OverlapManager.getCurrentOverlapId()
        if (currentOverlapId == moment.id) {
            OverlapManager.resetOverlaps()
        }

        moment.expiryAction = 0

        if (archived) {
            AppSettings.updateMomentSettings(context, moment)
            MomentRepository.archive(moment)
        } else {
            // attach binds each label to labelBox so that put can store its changed moments
            // relation.
            LabelRepository.getLabelsForMoment(momentId).forEach { label ->
                label.moments.removeById(momentId)
                DBBox.labelBox.attach(label)
                DBBox.labelBox.put(label)
            }
            MomentRepository.softDelete(moment)
        }

        // 删除该计时的闹钟
        AlarmRepository.removeAlarm(momentId)
        // 触发数据同步
        UploadScheduler(context).enqueueUploads()
    }

    /**
     * Runs CountdownFormatter only on periodic moments whose solarDateTime has already passed, but
     * returns the whole periodic list, including moments that needed no refresh.
     */
    fun rescheduleMoments(): List<Moment> {
        val moments = MomentRepository.getPeriodic()
        moments.forEach {
            if (it.solarDateTime.isBeforeNow()) {
                CountdownFormatter(Utils.getApp()).setMoment(it).refreshCount()
            }
        }

        return moments
    }

    fun saveMoment(moment: Moment) {
        MomentRepository.saveMoment(moment)
    }

    /**
     * Unlike deleteMoment, this calls no notification, alarm, calendar or upload helpers directly.
     */
    fun clearAll() {
        MomentRepository.clearAll()
        TimeSpanQueries.removeAll()
    }
}
