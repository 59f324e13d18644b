/*
 * Routes method-channel calls from a Flutter UI to native Android features. It reads and edits
 * moments and their time spans, stores key-value pairs, and returns account and premium data. It
 * also shares text, images and debug files, and opens permission and settings screens. The host
 * reaches one shared instance through getInstance and sets momentId and route before Flutter
 * queries them. Several calls (focus share data, countdown format get and save, image share) read
 * momentId instead of a call argument. Replies are mostly Gson JSON strings, an empty string for
 * pure actions, or a boolean, and unknown method names get notImplemented.
 */
package com.briverex.ticker.flutter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.briverex.ticker.R
import com.briverex.ticker.activity.PremiumActivity
import com.briverex.ticker.api.adapter.DateTimeAdapter
import com.briverex.ticker.api.utils.GsonUtil
import com.briverex.ticker.bean.CountdownFormat
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.bean.adapter.CountdownFormatAdapter
import com.briverex.ticker.db.repository.KeyValueRepository
import com.briverex.ticker.flutter.data.FocusShareData
import com.briverex.ticker.flutter.data.SimpleInterval
import com.briverex.ticker.util.BatteryOptimizationUtils
import com.briverex.ticker.util.CalendarSettings
import com.briverex.ticker.util.DeviceInfoExporter
import com.briverex.ticker.util.FileUtils
import com.briverex.ticker.util.ScreenUtils
import com.briverex.ticker.util.calendar.ICalendarUtil
import com.briverex.ticker.util.ext.formatHours
import com.briverex.ticker.util.ext.total

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.Duration

import app.moment.MomentRepository
import app.moment.TimeSpanQueries

import account.AccountManager

import uuid.UuidGenerator

import permission.OverlayPermission

class FlutterMethodHandler : MethodChannel.MethodCallHandler {
    companion object {
        /**
         * Holds the shared handler; it is public and mutable, so other code can replace or clear
         * it.
         */
        var _instance: FlutterMethodHandler? = null

        /**
         * Creates the handler lazily on the first call and returns that same object on every later
         * call while _instance stays set.
         */
        fun getInstance(): FlutterMethodHandler {
            if (_instance == null) {
                _instance = FlutterMethodHandler()
            }
            return _instance!!
        }
    }

    private val ARGUMENT_KEY_IMAGE_DATA = "imageData"
    private val ARGUMENT_KEY_SHARE_MEDIA = "shareMedia"
    private val ARGUMENT_KEY_FORMAT = "format"
    private val ARGUMENT_KEY_TEXT = "text"
    private val ARGUMENT_KEY_DATA = "data"
    private val ARGUMENT_KEY_KEY = "key"
    private val ARGUMENT_KEY_VALUE = "value"
    private val ARGUMENT_KEY_ID = "id"
    private val ARGUMENT_KEY_START_AT = "startAt"
    private val ARGUMENT_KEY_DURATION = "duration"
    private val ARGUMENT_KEY_ROUTE = "shareMedia"

    private val METHOD_SHARE_IMAGE = "shareImage"
    private val METHOD_GET_FOCUS_SHARE_DATA = "getFocusShareData"
    private val METHOD_GET_ROUTE = "getRoute"
    private val METHOD_GET_COUNTDOWN_FORMAT = "getCountdownFormat"
    private val METHOD_GET_USER_INFO = "getUserInfo"
    private val METHOD_FIND_MOMENT_BY_ID = "findMomentById"
    private val METHOD_FIND_TIME_SPAN_BY_MOMENT_ID = "findTimeSpanByMomentId"
    private val METHOD_GET_PREMIUM_INFO = "getPremiumInfo"
    private val METHOD_SAVE_COUNTDOWN_FORMAT = "saveCountdownFormat"
    private val METHOD_ADD_TIME_SPAN = "addTimeSpan"
    private val METHOD_DELETE_DUPLICATE_MOMENTS = "deleteDuplicateMoments"
    private val METHOD_IS_PREMIUM = "isPremium"
    private val METHOD_GET_SCREEN_SIZE = "getScreenSize"
    private val METHOD_GO_PREMIUM_PAGE = "goPremiumPage"
    private val METHOD_SHARE_TEXT = "shareText"
    private val METHOD_SHARE_DEBUG_FILE = "shareDebugFile"
    private val METHOD_DELETE_TIME_SPAN = "deleteTimeSpan"
    private val METHOD_DELETE_KEY_VALUE = "deleteKeyValue"
    private val METHOD_PUT_KEY_VALUE = "putKeyValue"
    private val METHOD_UNSUBSCRIBE_ICALENDAR = "unsubscribeICalendar"
    private val METHOD_SUBSCRIBE_ICALENDAR = "subscribeICalendar"

    /**
     * Starts at -1. getFocusShareData, getCountdownFormat, saveCountdownFormat and shareImage use
     * it, and the first three pass it to getById(...)!!, which throws if no moment is returned.
     */
    var momentId = -1L
    /**
     * Returned unchanged by getRoute; it stays "/" until the host assigns another value.
     */
    var route = "/"

    /**
     * Throws a NullPointerException if the moment is missing; otherwise replies with the text form
     * of its countdown format.
     */
    private fun getCountdownFormat(id: Long): String {
        val moment = MomentRepository.getById(id)!!
        moment.countdownFormat.toString()
        return moment.countdownFormat.toString()
    }

    /**
     * Builds one JSON payload from three span queries: today's spans, this week's spans and all
     * spans of the moment. Each hour figure is formatHours of the summed spans converted with
     * toFloat. nick and avatar become null when no user is signed in.
     */
    private fun getFocusShareData(id: Long): String {
        val user = AccountManager.currentUser()
        val moment = MomentRepository.getById(id)!!

        val todaySpans = TimeSpanQueries.listUpcomingDay(id)
        val intervals = todaySpans.map {
            // Intervals are seconds since midnight, so a span from 09:30:00 to 10:00:00 becomes
            // (34200, 36000); a span ending after midnight gives a finish smaller than its start.
            val start = it.startAt.getSecondOfDay()
            val finish = it.finishAt.getSecondOfDay()
            SimpleInterval(start, finish)
        }

        val todayTotal = todaySpans.total()
        val thisWeekTotal = TimeSpanQueries.listUpcomingWeek(id).total()
        // Despite its name this is the full span list. Its total becomes duration, and its start
        // dates feed the day count below.
        val allDaysTotal = TimeSpanQueries.listByMoment(id)
        val duration = allDaysTotal.total()
        // number of distinct days with recorded spans
        val days = allDaysTotal.map {
            // Days are keyed by start date only, so spans starting Mon 10:00, Mon 15:00 and Tue
            // 08:00 give 2, and a span crossing midnight counts only for its first day.
            it.startAt.toLocalDate()
        }.distinct().count()

        return GsonUtil.getGson().toJson(
            FocusShareData(
                user?.nick,
                user?.avatar,
                formatHours(todayTotal).toFloat(),
                formatHours(thisWeekTotal).toFloat(),
                formatHours(duration).toFloat(),
                moment.id.toLong(),
                moment.name,
                moment.note,
                moment.image,
                days,
                intervals,
            )
        )
    }

    /**
     * 保存缓存图片到本地
     */
    private fun saveCacheImage(bitmap: Bitmap, quality: Int, name: String): File {
        // Uses a fixed name inside the app-named directory, and FileOutputStream truncates an
        // existing file, so repeated shares for one moment reuse share_<id>.jpg.
        val file = File(
            FileUtils.getDirectory(getContext().getString(R.string.app_name)),
            "$name.jpg"
        )
        try {
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            out.flush()
            out.close()
            // The bitmap is recycled once written, so the caller must not draw or reuse it
            // afterwards.
            bitmap.recycle()
        } catch (e: IOException) {
        }
        return file
    }

    /**
     * Replaces only the countdown format, parsed by CountdownFormat.fromString, then saves the
     * whole moment; a missing moment throws at the !!.
     */
    private fun saveCountdownFormat(id: Long, format: String) {
        val item = MomentRepository.getById(id)!!
        item.countdownFormat = CountdownFormat.fromString(format)
        MomentRepository.saveMoment(item)
    }

    /**
     * Every branch answers through result exactly once, either synchronously or, for
     * subscribeICalendar, from a coroutine. Missing required arguments throw at their !! before
     * any reply is sent.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val platform = call.method
        LogUtils.d("call: $platform")
        when (platform) {
            METHOD_GET_FOCUS_SHARE_DATA -> {
                result.success(getFocusShareData(momentId))
            }
            METHOD_GET_ROUTE -> {
                LogUtils.d("getRoute: $route")
                result.success(route)
            }
            METHOD_DELETE_TIME_SPAN -> {
                // Unlike the other id arguments, this one arrives as a String and is parsed with
                // toLong, so non-numeric text throws NumberFormatException.
                val spanId = call.argument<String>(ARGUMENT_KEY_ID)!!
                TimeSpanQueries.removeById(spanId.toLong())
                result.success("")
            }
            METHOD_GO_PREMIUM_PAGE -> {
                ActivityUtils.startActivity(PremiumActivity::class.java)
                result.success("")
            }
            METHOD_FIND_TIME_SPAN_BY_MOMENT_ID -> {
                // Read as Number because the Flutter standard codec sends small Dart ints as
                // Integer and larger ones as Long; toLong accepts both.
                val momentId = call.argument<Number>(ARGUMENT_KEY_ID)!!.toLong()
                val spans = TimeSpanQueries.listByMoment(momentId)
                // Registers DateTimeAdapter so Joda DateTime fields use that adapter instead of
                // Gson's reflective field dump.
                val json = GsonUtil.getGsonBuilder()
                    .registerTypeAdapter(DateTime::class.java, DateTimeAdapter())
                    .create().toJson(spans)
                LogUtils.json(json)
                result.success(json)
            }
            METHOD_PUT_KEY_VALUE -> {
                val key = call.argument<String>(ARGUMENT_KEY_KEY)!!
                val value = call.argument<String>(ARGUMENT_KEY_VALUE)!!
                KeyValueRepository.put(key, value)
                result.success("")
            }
            METHOD_DELETE_KEY_VALUE -> {
                val key = call.argument<String>(ARGUMENT_KEY_KEY)
                KeyValueRepository.remove(key!!)
                result.success("")
            }
            METHOD_UNSUBSCRIBE_ICALENDAR -> {
                ICalendarUtil.unsubscribe()
                result.success("")
            }
            METHOD_FIND_MOMENT_BY_ID -> {
                val momentId = call.argument<Number>(ARGUMENT_KEY_ID)!!.toLong()
                // getById may return null here without a !!, and Gson then serializes it as the
                // string "null".
                val item = MomentRepository.getById(momentId)
                val json = GsonUtil.getGsonBuilder()
                    .registerTypeAdapter(CountdownFormat::class.java, CountdownFormatAdapter())
                    .create().toJson(item)
                result.success(json)
            }
            METHOD_GET_USER_INFO -> {
                result.success(GsonUtil.getGson().toJson(AccountManager.currentUser()))
            }
            METHOD_GET_PREMIUM_INFO -> {
                result.success(GsonUtil.getGson().toJson(AccountManager.premium()))
            }
            METHOD_SUBSCRIBE_ICALENDAR -> {
                // The argument key and the storage key both come from CalendarSettings, and the
                // URL is stored before the reply is scheduled.
                val url = call.argument<String>(CalendarSettings.getArgumentKey())!!
                KeyValueRepository.put(CalendarSettings.getStoreKey(), url)
                // the result is answered asynchronously once the subscription work is done
                GlobalScope.launch {
                    // MethodChannel.Result must be called on the main thread, so the reply is
                    // switched back to Dispatchers.Main.
                    withContext(Dispatchers.Main) {
                        result.success("")
                    }
                }
            }
            METHOD_IS_PREMIUM -> {
                // Sent as a raw boolean, not JSON, unlike getPremiumInfo.
                result.success(AccountManager.isPremium())
            }
            METHOD_ADD_TIME_SPAN -> {
                val momentId = call.argument<Number>(ARGUMENT_KEY_ID)!!.toLong()
                val startAt = call.argument<Number>(ARGUMENT_KEY_START_AT)!!.toLong()
                val duration = call.argument<Number>(ARGUMENT_KEY_DURATION)!!.toLong()
                // startAt is epoch milliseconds and duration is milliseconds. For example, startAt
                // 1_000_000 and duration 1_500_000 give finishAt 2_500_000. The span copies the
                // moment's name, links to it, and gets a fresh uuid before saving.
                val span = TimeSpan()
                val moment = MomentRepository.getById(momentId)!!
                span.startAt = DateTime(startAt)
                span.duration = Duration.millis(duration)
                span.finishAt = span.startAt.plus(span.duration)
                span.name = moment.name
                span.moment.target = moment
                span.uuid = UuidGenerator.generate()
                TimeSpanQueries.saveTimeSpan(span)
                result.success(GsonUtil.getGson().toJson(AccountManager.currentUser()))
            }
            METHOD_DELETE_DUPLICATE_MOMENTS -> {
                // Duplicates by uuid are removed before duplicates by name, in that order.
                MomentRepository.removeDuplicateUuids()
                MomentRepository.removeDuplicateNames()
                result.success("")
            }
            METHOD_SHARE_TEXT -> {
                val text = call.argument<String>(ARGUMENT_KEY_TEXT)!!
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                shareIntent.type = "text/plain"
                // A null chooser title leaves the system's default heading. The chooser starts
                // from the top activity, so one must be in the foreground.
                val chooser = Intent.createChooser(shareIntent, null)
                ActivityUtils.getTopActivity().startActivity(chooser)
                result.success("")
            }
            METHOD_SHARE_DEBUG_FILE -> {
                val activity = ActivityUtils.getTopActivity()
                DeviceInfoExporter.shareTimeFile(activity)
                result.success("")
            }
            METHOD_GET_SCREEN_SIZE -> {
                // Sent as a JSON object with width and height keys.
                val width = ScreenUtils.screenWidth
                val height = ScreenUtils.screenHeight
                val map = hashMapOf(
                    "width" to width,
                    "height" to height
                )
                val json = GsonUtil.getGson().toJson(map)
                LogUtils.d(json)
                result.success(json)
            }
            METHOD_SAVE_COUNTDOWN_FORMAT -> {
                val format = call.argument<String>(ARGUMENT_KEY_FORMAT)!!
                LogUtils.i(format)
                // Saves to the moment held in momentId, not to an id passed with the call.
                saveCountdownFormat(momentId, format)
                result.success("")
            }
            METHOD_GET_COUNTDOWN_FORMAT -> {
                result.success(getCountdownFormat(momentId))
            }
            METHOD_SHARE_IMAGE -> {
                // SHARE_MEDIA.valueOf throws IllegalArgumentException for a name that matches no
                // constant. If the bytes cannot be decoded, decodeByteArray returns null and the
                // non-null bitmap parameter throws.
                val bytes = call.argument<ByteArray>(ARGUMENT_KEY_IMAGE_DATA)!!
                val shareMedia =
                    SHARE_MEDIA.valueOf(call.argument<String>(ARGUMENT_KEY_SHARE_MEDIA)!!)
                val image = UMImage(Utils.getApp(), saveCacheImage(
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size),
                    quality = 95,
                    name = "share_$momentId"
                ))
                // The reply is sent right after share() starts; the listener callbacks are empty,
                // so the share outcome never reaches Flutter.
                ShareAction(ActivityUtils.getTopActivity())
                    .withMedia(image)
                    .setPlatform(shareMedia)
                    .withSubject(getContext().getString(R.string.app_name))
                    .withText("")
                    .setCallback(object : UMShareListener {
                        override fun onStart(media: SHARE_MEDIA?) {
                        }

                        override fun onResult(media: SHARE_MEDIA?) {
                        }

                        override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                        }

                        override fun onCancel(media: SHARE_MEDIA?) {
                        }
                    })
                    .share()
                result.success("")
            }
            "hasOverlapPermission" -> {
                // Returns a boolean read from the application context.
                result.success(OverlayPermission.hasPermission(Utils.getApp()))
            }
            "requestOverlapPermission" -> {
                // The reply goes out before the user acts, so the grant state has to be read
                // afterwards with hasOverlapPermission.
                OverlayPermission.requestPermission(ActivityUtils.getTopActivity()) { }
                result.success("")
            }
            "openAppSettings" -> {
                PermissionUtils.launchAppDetailsSettings()
                result.success("")
            }
            "requestIgnoreBatteryOptimizations" -> {
                BatteryOptimizationUtils.requestIgnoreBatteryOptimizations(Utils.getApp())
                result.success("")
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Returns the application context from Utils.getApp, used here for string resources and the
     * cache directory name.
     */
    fun getContext(): Context {
        return Utils.getApp()
    }
}
