/*
 * Builds the app's notifications for moments, loads the images they show, cancels them again, and
 * registers the channels they are posted to. The two image loaders send a moment and a
 * NotificationCallback to an image target, and the finished Notification comes back through that
 * callback. On API 26 and above, createNotificationChannels must run before anything is posted on
 * these channel ids. The moment id, cut down with toInt, serves as both the notification id and
 * the PendingIntent request code. The lazily built MEDIA_SESSION is shared, and its token is
 * attached to every countdown notification.
 */
package com.briverex.ticker.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadata
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.preference.PreferenceManager
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.R
import com.briverex.ticker.activity.MainActivity
import com.briverex.ticker.activity.MomentActivity
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.service.AppService
import com.briverex.ticker.util.ext.formatDate
import com.briverex.ticker.util.target.GroupedNotificationTarget
import com.briverex.ticker.util.target.MomentNotificationTarget
import app.moment.MomentRepository

class NotificationHelper {

    /**
     * Gives the finished Notification to the caller of loadMomentBitmap or
     * loadMomentNotificationImage, which pass it on to their image targets together with the
     * moment.
     */
    interface NotificationCallback {
        fun onNotificationReady(notification: Notification)
    }

    companion object {
        /**
         * Each channel id here is used by createNotificationChannels to register a channel and by
         * a builder to post on it. The system stores channel settings by id, so changing a value
         * creates a separate channel instead of renaming the old one.
         */
        const val CHANNEL_REFRESH_ID = "CHANNEL_REFRESH"

        const val CHANNEL_COUNTDOWN_ID = "CHANNEL_COUNTDOWN"

        /**
         * Posted on by buildMomentNotification. It is one of the two channels registered with high
         * importance, and the only one with lights and vibration turned on.
         */
        const val CHANNEL_ALARM_ID = "Phiej9me"

        /**
         * Registered with low importance as the focus channel in createNotificationChannels.
         */
        const val CHANNEL_FOCUS_ID = "hoh0Weemisee"

        const val CHANNEL_NOTIFICATION_ID = "CHANNEL_NOTIFICATION_ID"

        const val CHANNEL_REAL_TIME_ID = "CHANNEL_REAL_TIME_ID"

        const val CHANNEL_LOCK_SCREEN_ID = "CHANNEL_LOCK_SCREEN_ID"

        const val CHANNEL_ALERT_ID = "CHANNEL_ALERT_ID"

        /**
         * 已经关闭的遮罩
         */
        const val CHANNEL_OVERLAP_ID = "aeVa5ui5"

        /**
         * buildCountdownNotification uses GROUP_COUNTDOWN when counting and GROUP_NOTIFICATION
         * otherwise. The refresh notification also joins GROUP_COUNTDOWN, so it is grouped with
         * the counting notifications.
         */
        const val GROUP_NOTIFICATION = "com.example.countdown.notification"
        const val GROUP_COUNTDOWN = "com.example.countdown.notification.countdown"

        /**
         * Built on first access from the application context and then kept for the life of the
         * process. Its metadata holds only a duration of -1, and its token is what
         * buildCountdownNotification passes to MediaStyle.
         */
        val MEDIA_SESSION: MediaSessionCompat by lazy {
            val context = Utils.getApp()
            val mediaSession = MediaSessionCompat(context, "iTime")
            mediaSession.setMetadata(
                MediaMetadataCompat.fromMediaMetadata(
                    MediaMetadata.Builder()
                        .putLong(MediaMetadata.METADATA_KEY_DURATION, -1)
                        .build()
                )
            )
            mediaSession.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE)
            return@lazy mediaSession
        }

        /**
         * Sends the ignore request to AppService, with action ACTION_IGNORE_COUNTDOWN and the
         * moment id under the extra "id".
         */
        private fun createIgnoreIntent(momentId: Long, context: Context): PendingIntent {
            val intent = Intent(context, AppService::class.java).apply {
                action = "ACTION_IGNORE_COUNTDOWN"
                putExtra("id", momentId)
            }
            // The request code is the moment id, so each moment keeps its own ignore PendingIntent;
            // FLAG_UPDATE_CURRENT only refreshes the extras of that same moment's intent.
            return AndroidVersion.pendingService(context, momentId.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        /**
         * Posts nothing by itself. It only marks the moment as shown and not needing an update,
         * then saves it; dismissNotification later clears isShowNotification again.
         */
        fun showNotification(moment: Moment) {
            moment.isNeedUpdate = false
            moment.isShowNotification = true
            // 更新数据
            MomentRepository.saveMoment(moment)
        }

        /**
         * Checks only the app-wide switch, so it can return true while a single channel is
         * blocked.
         */
        fun areNotificationsEnabled(context: Context): Boolean {
            val notificationManager = NotificationManagerCompat.from(context)
            return notificationManager.areNotificationsEnabled()
        }

        /**
         * Builds the high-importance alert for one moment. The same bitmap is used for the large
         * icon and the expanded picture, and auto-cancel removes the notification once it is
         * tapped. The text is the note, or the formatted date when the note is null or empty; for
         * example, note "" gives moment.formatDate().
         */
        fun buildMomentNotification(moment: Moment, bitmap: Bitmap): Notification {
            val context = Utils.getApp()
            val notificationIntent = Intent(context, MomentActivity::class.java)
            notificationIntent.putExtra("id", moment.id)
            notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The moment id as request code gives each moment its own content PendingIntent.
            // FLAG_UPDATE_CURRENT replaces the "id" extra of an existing one rather than creating
            // another.
            val pendingIntent = PendingIntent.getActivity(
                context, moment.id.toInt(), notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val contentText = if (moment.note.isNullOrEmpty()) {
                moment.formatDate()
            } else moment.note

            val builder = NotificationCompat.Builder(context, CHANNEL_ALARM_ID)
                .setSmallIcon(R.drawable.ic_stat_notify)
                .setContentTitle(moment.name)
                .setContentText(contentText)
                .setContentIntent(pendingIntent)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                )
                .setOnlyAlertOnce(true)
                .setLargeIcon(bitmap)
                .setShowWhen(false)
            return builder.build()
        }

        /**
         * 加载前景照片
         */
        fun loadMomentBitmap(moment: Moment, listener: NotificationCallback) {
            val context = Utils.getApp()
            // Loads the moment's image, or its default image, scaled to fit within 300 by 300.
            // default_picture is used both while loading and as the fallback. The bitmap goes to
            // MomentNotificationTarget, which receives the callback.
            ImageLoader.with(context)
                .asBitmap()
                .load(moment.getImageOrDefault(context))
                .placeholder(R.drawable.default_picture)
                .fallback(R.drawable.default_picture)
                .fitCenter()
                .override(300, 300)
                .into(MomentNotificationTarget(moment, listener))
        }

        /**
         * 显示刷新消息
         */
        fun buildRefreshNotification(context: Context): Notification {
            // Builds a low-priority, silent-once notification in the countdown group. Its text is
            // the last-refresh format string filled with the current time at the moment of
            // building, so it must be rebuilt to show a newer time.
            val builder = NotificationCompat.Builder(context, CHANNEL_REFRESH_ID)
                .setSmallIcon(R.drawable.ic_stat_notify)
                .setShowWhen(false)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOnlyAlertOnce(true)
                .setGroup(GROUP_COUNTDOWN)
            // notification_last_refresh_at must hold exactly one format placeholder for the
            // formatted DateTime.now(), or String.format fails or leaves out the time.
            return builder.setContentText(
                String.format(
                    context.getString(R.string.notification_last_refresh_at),
                    org.joda.time.DateTime.now().formatDateTime()
                )
            )
                .setContentTitle(context.getString(R.string.forground_refresh))
                .build()
        }

        /**
         * 显示倒数日的前景图片
         */
        fun buildCountdownNotification(
            moment: Moment,
            bitmap: Bitmap,
            isCounting: Boolean = false
        ): Notification {
            // The title is the spanned countdown text from CountdownFormatter, with the moment
            // name included and flexible build turned on.
            val context = Utils.getApp()

            //countdown description
            val countdownDescription = CountdownFormatter(context)
                .setMoment(moment)
                .setShowName(true)
                .setFlexibleBuild(true)
                .buildSpannedText()

            //click action
            val notificationIntent = Intent(context, MomentActivity::class.java)
            notificationIntent.putExtra("id", moment.id)
            notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val pendingIntent = PendingIntent.getActivity(
                context, moment.id.toInt(), notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            // The extras carry the moment id and the countdown as plain text; toString drops the
            // spans, so the styling is not stored.
            val bundle = Bundle()
            bundle.putLong("id", moment.id)
            bundle.putString("summary", countdownDescription.toString())

            val channelId: String
            val groupId: String
            // isCounting chooses both the channel and the group. true gives CHANNEL_COUNTDOWN_ID
            // with GROUP_COUNTDOWN, and the default false gives CHANNEL_NOTIFICATION_ID with
            // GROUP_NOTIFICATION. Both channels have low importance.
            if (isCounting) {
                channelId = CHANNEL_COUNTDOWN_ID
                groupId = GROUP_COUNTDOWN
            } else {
                channelId = CHANNEL_NOTIFICATION_ID
                groupId = GROUP_NOTIFICATION
            }
            val contentText = if (moment.note.isNullOrEmpty()) {
                moment.formatDate()
            } else moment.note
            // Ongoing and without auto-cancel, so neither a swipe nor a tap removes it; it goes
            // away only through a cancel call by id, as the cancel helpers below do with the
            // moment id. MediaStyle with the shared session token shows the large icon in media
            // layout, setShowActionsInCompactView with no arguments puts no actions in the compact
            // view, and setGroupSummary(false) keeps this notification a child of its group.
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_stat_notify)
                .setContentTitle(countdownDescription)
                .setContentText(contentText)
                .setContentIntent(pendingIntent)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setGroup(groupId)
                .setAutoCancel(false)
                .setStyle(
                    MediaStyle()
                        .setShowActionsInCompactView()
                        .setShowCancelButton(false)
                        .setMediaSession(MEDIA_SESSION.sessionToken)
                )
                .setOnlyAlertOnce(true)
                .setLargeIcon(bitmap)
                .setGroupSummary(false)
                .setOngoing(true)
                .setShowWhen(false)
                .setExtras(bundle)
                .setPriority(NotificationCompat.PRIORITY_LOW)

            return builder
                .build()
        }

        fun loadMomentNotificationImage(
            moment: Moment,
            isCounting: Boolean = false,
            listener: NotificationCallback
        ) {
            val context = Utils.getApp()
            // Works like loadMomentBitmap but sends the bitmap to GroupedNotificationTarget,
            // passing along isCounting so the same channel and group choice can be made later.
            ImageLoader.with(context)
                .asBitmap()
                .load(moment.getImageOrDefault(context))
                .placeholder(R.drawable.default_picture)
                .fallback(R.drawable.default_picture)
                .fitCenter()
                .override(300, 300)
                .into(GroupedNotificationTarget(moment, isCounting, listener))
        }

        fun cancelAllNotifications(context: Context) {
            // Cancels the countdown summary and the notification of every moment WorkScheduler
            // reports as active. Moment flags are left as they are. Each Long id is cut to its low
            // 32 bits, so 5L cancels id 5.
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.cancel(NotificationIds.COUNTDOWN_SUMMARY_NOTIFICATION_ID)
            for (activeMoment in WorkScheduler.getActiveMoments()) {
                notificationManager.cancel(activeMoment.id.toInt())
            }
        }

        fun cancelStaleNotifications(context: Context) {
            // Cancels the general summary, then every notification-enabled moment that is not
            // active. For example, enabled {1, 2, 3} with active {2} cancels 1 and 3. contains
            // depends on Moment equality.
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.cancel(NotificationIds.SUMMARY_NOTIFICATION_ID)
            val activeMoments = WorkScheduler.getActiveMoments()
            MomentRepository.getNotificationEnabled().forEach {
                if (!activeMoments.contains(it))
                    notificationManager.cancel(it.id.toInt())
            }
        }

        fun createNotificationChannels(context: Context) {
            // Below API 26 there are no channels and this does nothing. Calling it again is
            // harmless, but an existing id keeps any settings the user has changed, so editing the
            // flags here reaches only new installs or new ids.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val refreshChannel = NotificationChannel(
                    CHANNEL_REFRESH_ID,
                    context.getString(R.string.channel_refresh_name),
                    NotificationManager.IMPORTANCE_LOW
                )
                refreshChannel.enableLights(false)
                refreshChannel.setShowBadge(false)
                refreshChannel.enableVibration(false)
                refreshChannel.description = context.getString(R.string.channel_refresh_description)
                val countdownNotificationChannel = NotificationChannel(
                    CHANNEL_NOTIFICATION_ID,
                    context.getString(R.string.channel_notification_name),
                    NotificationManager.IMPORTANCE_LOW
                )
                countdownNotificationChannel.enableLights(false)
                countdownNotificationChannel.setShowBadge(false)
                countdownNotificationChannel.enableVibration(false)
                countdownNotificationChannel.lockscreenVisibility =
                    Notification.VISIBILITY_PUBLIC
                countdownNotificationChannel.description =
                    context.getString(R.string.channel_notification_description)
                val countdownChannel = NotificationChannel(
                    CHANNEL_COUNTDOWN_ID,
                    context.getString(R.string.channel_countdown_name),
                    NotificationManager.IMPORTANCE_LOW
                )
                countdownChannel.enableLights(false)
                countdownChannel.setShowBadge(false)
                countdownChannel.enableVibration(false)
                countdownChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                countdownChannel.description =
                    context.getString(R.string.channel_countdown_description)
                // High importance with lights and vibration makes this channel able to make sound
                // and pop up, unlike the low-importance ones.
                val alarmNotificationChannel = NotificationChannel(
                    CHANNEL_ALARM_ID,
                    context.getString(R.string.channel_alarm_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
                alarmNotificationChannel.enableLights(true)
                alarmNotificationChannel.setShowBadge(false)
                alarmNotificationChannel.enableVibration(true)
                alarmNotificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                alarmNotificationChannel.description = ""

                // PRIVATE lockscreen visibility hides the content on a secure lock screen. Only
                // this channel and the lock screen channel set it.
                val overlapNotificationChannel = NotificationChannel(
                    CHANNEL_OVERLAP_ID,
                    context.getString(R.string.overlap_window),
                    NotificationManager.IMPORTANCE_LOW
                )
                overlapNotificationChannel.enableLights(false)
                overlapNotificationChannel.setShowBadge(false)
                overlapNotificationChannel.enableVibration(false)
                overlapNotificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                overlapNotificationChannel.description =
                    context.getString(R.string.temporarily_closed_overlap_window)

                // High importance like the alarm channel, but with lights and vibration turned
                // off.
                val alertNotificationChannel = NotificationChannel(
                    CHANNEL_ALERT_ID,
                    context.getString(R.string.channel_alert),
                    NotificationManager.IMPORTANCE_HIGH
                )
                alertNotificationChannel.enableLights(false)
                alertNotificationChannel.setShowBadge(false)
                alertNotificationChannel.enableVibration(false)
                alertNotificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                alertNotificationChannel.description =
                    context.getString(R.string.channel_alert_description)

                val realTimeNotificationChannel = NotificationChannel(
                    CHANNEL_REAL_TIME_ID,
                    context.getString(R.string.channel_real_time_widget),
                    NotificationManager.IMPORTANCE_LOW
                )
                realTimeNotificationChannel.enableLights(false)
                realTimeNotificationChannel.setShowBadge(false)
                realTimeNotificationChannel.enableVibration(false)
                realTimeNotificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                realTimeNotificationChannel.description = ""

                val lockScreenChannel = NotificationChannel(
                    CHANNEL_LOCK_SCREEN_ID,
                    context.getString(R.string.lock_screen_service),
                    NotificationManager.IMPORTANCE_LOW
                )
                lockScreenChannel.enableLights(false)
                lockScreenChannel.setShowBadge(false)
                lockScreenChannel.enableVibration(false)
                lockScreenChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                lockScreenChannel.description = ""

                // Only obtained here. None of the nine configured channels is registered until the
                // calls after the focus channel.
                val notificationManager = context
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                val focusChannel = NotificationChannel(
                    CHANNEL_FOCUS_ID,
                    context.getString(R.string.time_usage),
                    NotificationManager.IMPORTANCE_LOW
                )
                focusChannel.enableLights(false)
                focusChannel.setShowBadge(false)
                focusChannel.enableVibration(false)
                focusChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                focusChannel.description = ""

                notificationManager.createNotificationChannel(refreshChannel)
                notificationManager.createNotificationChannel(countdownChannel)
                notificationManager.createNotificationChannel(countdownNotificationChannel)
                notificationManager.createNotificationChannel(realTimeNotificationChannel)
                notificationManager.createNotificationChannel(alarmNotificationChannel)
                notificationManager.createNotificationChannel(overlapNotificationChannel)
                notificationManager.createNotificationChannel(alertNotificationChannel)
                notificationManager.createNotificationChannel(lockScreenChannel)
                notificationManager.createNotificationChannel(focusChannel)
            }
        }

        @RequiresApi(26)
        fun createChannelSettingsIntent(context: Context, channelId: String): PendingIntent? {
            // Opens the system settings page for one channel of this app. The current millis cut
            // to an Int gives almost every call its own request code, and FLAG_CANCEL_CURRENT
            // replaces any matching earlier PendingIntent.
            val hideIntent = Intent()
            hideIntent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
            hideIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            hideIntent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
            return PendingIntent.getActivity(
                context, System.currentTimeMillis().toInt(),
                hideIntent, PendingIntent.FLAG_CANCEL_CURRENT
            )
        }

        /**
         * Returns a framework Notification.Action rather than a compat one, so it fits a
         * Notification.Builder. Each tap sends the ignore intent for this moment.
         */
        fun createIgnoreAction(momentId: Long, context: Context): Notification.Action {
            return Notification.Action.Builder(
                R.drawable.anim_trash_outline,
                context.getString(R.string.ignore), createIgnoreIntent(momentId, context)
            ).build()
        }

        @RequiresApi(26)
        fun createHideAction(context: Context, channelId: String): NotificationCompat.Action {
            // Opens the settings page of the given channel, where the user can switch that channel
            // off.
            val intent = createChannelSettingsIntent(context, channelId)
            return NotificationCompat.Action(
                R.drawable.ic_cog_outline,
                context.getString(R.string.hide_notification), intent
            )
        }

        /**
         * Every caller that keeps the default requestCode of 0 shares one PendingIntent, which
         * FLAG_UPDATE_CURRENT updates. A separate PendingIntent needs its own code.
         */
        fun createMainActivityIntent(context: Context, requestCode: Int = 0): PendingIntent {
            val mainIntent = Intent(context, MainActivity::class.java)
            return PendingIntent.getActivity(
                context, requestCode, mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        fun isAutoNotifyEnabled(context: Context): Boolean {
            // Returns true when the preference has never been set.
            return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.key_auto_notify), true)
        }

        fun dismissNotification(context: Context, momentId: Long) {
            // If the moment exists, its shown flag is cleared and saved, and its notification is
            // cancelled whether or not it was found. The summary is removed only when
            // hasNotifications, checked after the save, reports that none remain.
            val notificationManager = NotificationManagerCompat.from(context)
            val moment = MomentRepository.getById(momentId)
            if (null != moment) {
                moment.isShowNotification = false
                // 更新数据
                MomentRepository.saveMoment(moment)
            }
            notificationManager.cancel(momentId.toInt())
            if (!MomentRepository.hasNotifications()) {
                notificationManager.cancel(NotificationIds.SUMMARY_NOTIFICATION_ID)
            }
        }

        @RequiresApi(26)
        fun openNotificationSettings(context: Context) {
            // No FLAG_ACTIVITY_NEW_TASK is added, so an Activity context is expected here.
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            context.startActivity(intent)
        }

        /**
         * Uri of the bundled notification sound resource
         */
        fun getNotificationSoundUri(context: Context): Uri {
            // Builds an android.resource URI from the package name and the numeric id of
            // raw/notification, which a channel or builder can use as a sound.
            return Uri.parse("android.resource://${context.packageName}/${R.raw.notification}")
        }
    }
}
