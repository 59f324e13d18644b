/*
 * Schedules broadcasts to AlarmReceiver through the system AlarmManager, and on one path also
 * stores the alarm in SharedPreferences. scheduleAndPersist and cancelAlarm both get their
 * PendingIntent from createAlarmIntent, so a cancel finds a scheduled alarm by the request code
 * taken from the id and by the shared action and receiver. scheduleAlarm is a separate path whose
 * boolean options pick one AlarmManager call, and its intents use a different action, so
 * cancelAlarm does not match them.
 */
package com.briverex.ticker.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.AlarmManagerCompat
import androidx.core.content.edit

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonObject
import com.briverex.ticker.service.AlarmReceiver

object AlarmScheduler {

    // 创建 PendingIntent
    private fun createAlarmIntent(context: Context, id: Long, time: Long, extra: String): PendingIntent {
        // PendingIntent matching compares the action, the component and the request code but not
        // the extras, so time and extra need not agree when cancelling.
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            action = "com.briverex.itime.ACTION_ALARM"
            putExtra("id", id)
            putExtra("time", time)
            putExtra("extra", extra)
        }
        return PendingIntent.getBroadcast(
            context,
            id.toInt(),
            intent,
            PendingIntentFlags.INSTANCE.getPendingIntentFlags()
        )
    }

    // 取消闹钟
    fun cancelAlarm(context: Context, id: Long, time: Long, extra: String) {
        // Rebuilding the PendingIntent gives one equal to the scheduled one, which is what
        // AlarmManager.cancel matches on.
        val pendingIntent = createAlarmIntent(context, id, time, extra)
        getAlarmManager(context).cancel(pendingIntent)
    }
    fun scheduleAlarm(
        context: Context,
        requestCode: Int,
        alarmClock: Boolean,
        allowWhileIdle: Boolean,
        repeating: Boolean,
        exact: Boolean,
        wakeup: Boolean,
        startMillis: Long,
        intervalMillis: Long,
        callbackHandle: Long
    ) {
        // 创建 Intent
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            action = "scheduleAlarm"
            putExtra("id", requestCode)
            putExtra("callbackHandle", callbackHandle)
        }

        // 处理 FLAG_IMMUTABLE
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the
                // same request code and action; FLAG_IMMUTABLE exists from API 23, so older
                // versions add 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0

        // 创建 PendingIntent
        val pendingIntentExact = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            flags
        )
        // Both types read startMillis as wall-clock time; only RTC_WAKEUP wakes the device, while
        // RTC waits until it is awake.
        val flag = if (wakeup) {
            AlarmManager.RTC_WAKEUP
        } else {
            AlarmManager.RTC
        }
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        if (alarmClock) {
            // On API 31 and later, without exact-alarm permission, this branch only logs and
            // schedules nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !am.canScheduleExactAlarms()) {
                LogUtils.d("Can`t schedule exact alarm due to revoked SCHEDULE_EXACT_ALARM permission")
            } else {
                LogUtils.d(startMillis.toString())
                // One PendingIntent serves as both the show intent and the operation, and the
                // wakeup option is not used on this path.
                AlarmManagerCompat.setAlarmClock(am,startMillis,pendingIntentExact,pendingIntentExact)
            }
        } else if (exact) {
                LogUtils.d("exact")
                if (repeating) {
                    // This repeating call is not gated by the permission check used below.
                    am.setRepeating(flag, startMillis, intervalMillis, pendingIntentExact)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !am.canScheduleExactAlarms()) {
                        LogUtils.d("Can`t schedule exact alarm due to revoked SCHEDULE_EXACT_ALARM permission")
                    } else if (allowWhileIdle) {
                        LogUtils.d("allowWhileIdle")
                        AlarmManagerCompat.setExactAndAllowWhileIdle(
                            am,
                            flag,
                            startMillis,
                            pendingIntentExact
                        )
                    } else {
                        AlarmManagerCompat.setExact(am, flag, startMillis, pendingIntentExact)
                    }
                }
        } else {
            if (repeating) {
                am.setInexactRepeating(flag, startMillis, intervalMillis, pendingIntentExact)
            } else {
                if (allowWhileIdle) {
                    AlarmManagerCompat.setAndAllowWhileIdle(am, flag, startMillis, pendingIntentExact)
                } else {
                    am.set(flag, startMillis, pendingIntentExact)
                }
            }
        }
    }

    // 设置闹钟（精确闹钟，适用于 Doze 模式）
    fun scheduleAndPersist(id: Long, alarmTime: Long, extra: String) {
        val context = Utils.getApp()
        val alarmManager = getAlarmManager(context)

        // When exact alarms are not permitted, the method returns before it schedules or persists
        // anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            LogUtils.d("没有权限")
            return
        }

        val pendingIntent = createAlarmIntent(context, id, alarmTime, extra)

        AlarmManagerCompat.setExactAndAllowWhileIdle(
            alarmManager,
            AlarmManager.RTC_WAKEUP,
            alarmTime,
            pendingIntent
        )

        // 存储到 SharedPreferences
        val sharedPreferences = context.getSharedPreferences("app_alarm", Context.MODE_PRIVATE)
        val alarmData = JsonObject().apply {
            addProperty("id", id)
            addProperty("alarmTime", alarmTime)
            addProperty("extra", extra)
        }
        // The key is the id as text, so the same id overwrites its entry; id 42, time 1000 and
        // extra "x" store {"id":42,"alarmTime":1000,"extra":"x"}.
        sharedPreferences.edit { putString(id.toString(), alarmData.toString()) }
    }

    // 获取 AlarmManager
    private fun getAlarmManager(context: Context): AlarmManager {
        return context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }
}
