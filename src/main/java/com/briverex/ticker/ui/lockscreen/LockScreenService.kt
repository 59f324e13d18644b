/*
 * A foreground service that keeps LockScreenReceiver registered for screen-on and screen-off
 * broadcasts for as long as it lives. startService starts it through
 * ContextCompat.startForegroundService. onCreate registers the receiver and, on O and above,
 * promotes the service with a minimum-priority notification. onDestroy unregisters that same
 * receiver instance. Each start command rereads the lock-screen preference and stops the service
 * when the preference is off, which ends in onDestroy.
 */
package com.briverex.ticker.ui.lockscreen

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.util.NotificationHelper
import com.briverex.ticker.util.NotificationIds

class LockScreenService : Service() {

    /**
     * Built lazily on first use, which happens only in onCreate on O and above; the content intent
     * is attached only there because notification channels exist from O onward.
     */
    private val mNotification by lazy {
        val builder = NotificationCompat.Builder(this, "CHANNEL_LOCK_SCREEN_ID")
            .setContentText(getString(R.string.click_to_hide_notification))
            .setContentTitle(getString(R.string.lock_screen_service))
            .setSmallIcon(R.drawable.ic_stat_notify)
            .setWhen(System.currentTimeMillis())
            .setPriority(NotificationCompat.PRIORITY_MIN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setContentIntent(NotificationHelper.createChannelSettingsIntent(this, "CHANNEL_LOCK_SCREEN_ID" ))
        }
        val notification: Notification = builder.build()
        notification
    }

    /**
     * One instance lasts for the service's lifetime, because unregisterReceiver must receive the
     * same object that was registered.
     */
    private val mLockScreenReceiver = LockScreenReceiver()

    private fun registerLockScreenReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        // Priority only affects ordering among receivers of ordered broadcasts. Screen on/off
        // broadcasts reach only receivers registered at runtime, which is why registration happens
        // in code.
        intentFilter.priority = Int.MAX_VALUE
        registerReceiver(mLockScreenReceiver, intentFilter)
        LogUtils.d( "启用锁屏广播" )
    }

    private fun unregisterLockScreenReceiver(){
        unregisterReceiver(mLockScreenReceiver)
        LogUtils.d("注销锁屏广播")
    }

    override fun onCreate() {
        super.onCreate()
        registerLockScreenReceiver()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The notification id has to be nonzero for startForeground.
            startForeground(NotificationIds.LOCK_SCREEN_FOREGROUND_ID, mNotification)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterLockScreenReceiver()
    }

    companion object {

        /**
         * On O and above this calls startForegroundService, which requires the startForeground
         * call in onCreate to follow within the system's time limit; below O it is a plain
         * startService.
         */
        fun startService(context: Context) {
            val intent = Intent(context, LockScreenService::class.java)
            ContextCompat.startForegroundService(context, intent)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Read fresh on every start and false when never set. onCreate has already registered the
        // receiver by this point, and stopSelf undoes that through onDestroy.
        val lockScreenEnabled by PreferenceDelegate("4oBjx2A9", false)
        if (!lockScreenEnabled) {
            stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        // We don't provide binding, so return null
        return null
    }
}
