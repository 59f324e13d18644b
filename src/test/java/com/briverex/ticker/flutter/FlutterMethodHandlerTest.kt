/*
 * Starts MyFlutterActivity at a route and sends method calls into its static channel as a Flutter
 * page would. The tests then check each answer and what it changed in the moment, time-span and
 * key-value stores, in the account, and in the intents started. call() collects a success value,
 * an error message or notImplemented into one variable and polls until it changes, so handlers
 * that answer later still get through. A fresh store is opened before each test, and every test
 * opens a screen before its first call.
 */
package com.briverex.ticker.flutter

import account.AccountManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import app.moment.MomentRepository
import app.moment.TimeSpanQueries
import com.briverex.ticker.StoreRule
import com.briverex.ticker.activity.PremiumActivity
import com.briverex.ticker.api.result.Premium
import com.briverex.ticker.api.result.User
import com.briverex.ticker.api.result.enums.PremiumDurationType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.db.repository.KeyValueRepository
import com.briverex.ticker.util.ConfigKeys
import io.flutter.plugin.common.MethodChannel
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import java.io.ByteArrayOutputStream
import java.io.File

/** The Flutter pages' calls, made through MyFlutterActivity's channel as a page makes them. */
@RunWith(RobolectricTestRunner::class)
class FlutterMethodHandlerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun store() = StoreRule.openStore()

    /** The Flutter screen at [route], started as the app starts it. */
    private fun open(route: String, momentId: Long = -1L): MyFlutterActivity {
        // The engine start launches the activity through the application. Its intent is taken from
        // the application's started activities and used to build a real MyFlutterActivity.
        MyFlutterActivity.startDefaultCachedEngine(app, route, momentId)
        return Robolectric.buildActivity(MyFlutterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** The answer to a call through the channel: its value, "notImplemented" or "error ...". */
    private fun call(method: String, args: Map<String, Any>? = null): Any? {
        // "no answer" marks that nothing came back yet; it is a value distinct from null, so a
        // null success still counts as answered.
        var answer: Any? = "no answer"
        MyFlutterActivity.channel!!.receiveCall(method, args, object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { answer = "error $errorMessage" }
            override fun notImplemented() { answer = "notImplemented" }
        })
        // Polls up to 40 rounds of 25 ms, about one second, idling the main looper each round. On
        // timeout the marker "no answer" is returned.
        for (i in 0 until 40) {
            if (answer != "no answer") break
            Thread.sleep(25)
            ShadowLooper.idleMainLooper()
        }
        return answer
    }

    private fun moment(name: String, uuid: String? = null) = Moment().also {
        it.name = name
        it.solarDate = LocalDate.now().plusDays(3)
        if (uuid != null) it.uuid = uuid
        MomentRepository.saveMoment(it)
    }

    @Test
    fun thePageLearnsItsRouteAndReadsAndSavesTheMomentsFormat() {
        val id = moment("考试").id
        open("/moment/$id/format", id)
        assertEquals("/moment/$id/format", call("getRoute"))
        // "YDHms" is the format before any save; saving answers an empty string and is read back
        // from the repository.
        assertEquals("YDHms", call("getCountdownFormat"))
        assertEquals("", call("saveCountdownFormat", mapOf("format" to "D")))
        assertEquals("D", MomentRepository.getById(id)!!.countdownFormat.toString())
        assertEquals("notImplemented", call("noSuchMethod"))
    }

    @Test
    fun timeSpansAreAddedListedSummedAndDeleted() {
        val id = moment("读书").id
        open("/focus/$id/history", id)
        // One minute past the start of today, so the 30-minute span lies entirely within today.
        val start = LocalDate.now().toDateTimeAtStartOfDay().plusMinutes(1).millis
        // 30 * 60_000 is 30 minutes in milliseconds. finishAt must be start plus that, and the
        // call answers the string "null".
        assertEquals("null", call("addTimeSpan", mapOf("id" to id, "startAt" to start, "duration" to 30 * 60_000)))
        val span = TimeSpanQueries.listByMoment(id).single()
        assertEquals(DateTime(start + 30 * 60_000), span.finishAt)
        assertTrue(call("findTimeSpanByMomentId", mapOf("id" to id)).toString().contains(span.uuid))
        val share = call("getFocusShareData").toString()
        // Thirty minutes shows as 0.5 in today's and in the total records over one day; the JSON
        // is checked by substring.
        assertTrue(share, share.contains("\"todayRecords\":0.5") && share.contains("\"totalRecords\":0.5") && share.contains("\"dayCount\":1"))
        // This call passes the id as a string, unlike the numeric ids the other calls use.
        call("deleteTimeSpan", mapOf("id" to span.id.toString()))
        assertTrue(TimeSpanQueries.listByMoment(id).isEmpty())
    }

    @Test
    fun keyValuesAndTheCalendarSubscriptionAreStoredAndRemoved() {
        open("/settings/ics")
        call("putKeyValue", mapOf("key" to "k", "value" to "v"))
        assertEquals("v", KeyValueRepository.get("k")!!.value)
        call("deleteKeyValue", mapOf("key" to "k"))
        assertNull(KeyValueRepository.get("k"))

        // Subscribing stores the URL under the calendar subscription key and answers an empty
        // string. Unsubscribing removes the key and the moment that carries an icsEventUID.
        assertEquals("", call("subscribeICalendar", mapOf("url" to "http://localhost:8899/holidays.ics")))
        assertEquals("http://localhost:8899/holidays.ics", KeyValueRepository.get(ConfigKeys.calendarSubscriptionKey())!!.value)
        val imported = moment("元旦").apply { icsEventUID = "uid-1" }
        MomentRepository.saveMoment(imported)
        call("unsubscribeICalendar")
        assertNull(KeyValueRepository.get(ConfigKeys.calendarSubscriptionKey()))
        assertNull(MomentRepository.getById(imported.id))
    }

    @Test
    fun accountCallsAnswerTheStoredUserAndMembership() {
        open("/settings/debug")
        // With no stored user, getUserInfo answers the string "null" and isPremium answers false.
        assertEquals("null", call("getUserInfo"))
        assertEquals(false, call("isPremium"))
        AccountManager.saveUser(User().apply { nick = "小明" })
        AccountManager.savePremium(Premium().apply {
            // A yearly term that began a day ago is active now, so isPremium turns true.
            startAt = DateTime.now().minusDays(1)
            durationType = PremiumDurationType.YEARLY
        })
        assertTrue(call("getUserInfo").toString().contains("\"nick\":\"小明\""))
        assertTrue(call("getPremiumInfo").toString().contains("YEARLY"))
        assertEquals(true, call("isPremium"))
        call("goPremiumPage")
        assertEquals(PremiumActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun momentsAreFoundAndDuplicatesRemoved() {
        // Two moments share the uuid "same". deleteDuplicateMoments keeps one of them, and getAll
        // lists the survivors in order.
        val first = moment("生日", uuid = "same")
        moment("生日", uuid = "same")
        moment("假期")
        open("/settings/debug")
        val found = call("findMomentById", mapOf("id" to first.id)).toString()
        assertTrue(found, found.contains("\"name\":\"生日\""))
        // An unknown id answers the string "null".
        assertEquals("null", call("findMomentById", mapOf("id" to 999)))
        call("deleteDuplicateMoments")
        assertEquals(listOf("生日", "假期"), MomentRepository.getAll().map { it.name })
    }

    @Test
    fun sharingScreenAndSystemPagesGoToTheSystem() {
        val id = moment("旅行").id
        val page = open("/focus/$id/share", id)
        // Some intents are started from the page and others from the application, so the page is
        // checked first.
        val started = { shadowOf(page).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
        assertEquals("{\"width\":320,\"height\":470}", call("getScreenSize"))

        call("shareText", mapOf("text" to "一起倒数"))
        // The text is wrapped in a chooser, and the inner intent under EXTRA_INTENT carries it.
        assertEquals("一起倒数", started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        val png = ByteArrayOutputStream()
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        assertEquals("", call("shareImage", mapOf("imageData" to png.toByteArray(), "shareMedia" to "WEIXIN")))
        // The image is written into the cache as share_<moment id>.jpg under Ticker.
        assertTrue(File(app.cacheDir, "Ticker/share_$id.jpg").isFile)

        call("shareDebugFile")
        assertEquals("content://com.example.countdown.fileprovider/data/itime.txt", started().dataString)

        // Overlay permission reads false until ShadowSettings grants it, then the same call reads
        // true.
        assertEquals(false, call("hasOverlapPermission"))
        call("requestOverlapPermission")
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started().action)
        ShadowSettings.setCanDrawOverlays(true)
        assertEquals(true, call("hasOverlapPermission"))
        call("requestIgnoreBatteryOptimizations")
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, started().action)
        // the phone's settings app shows the app's details page
        val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.packageName))
        // Registering a settings activity for the details intent lets it resolve in Robolectric's
        // package manager. openAppSettings then starts it with the package: URI.
        shadowOf(app.packageManager).addResolveInfoForIntent(details, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppDetails" }
        })
        call("openAppSettings")
        assertEquals(details.dataString, started().dataString)
    }
}
