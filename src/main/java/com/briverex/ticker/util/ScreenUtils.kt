/*
 * Offers screen and display helpers built on the system Resources. They cover pixel size, dp and
 * sp conversion, night-mode and auto-rotate checks, a wake lock that lights the screen, a stored
 * Rect read from preferences, and display-cutout safe insets. Most members read
 * Resources.getSystem().displayMetrics afresh on each call. Their values therefore describe the
 * whole display rather than any activity's window or app configuration.
 */
package com.briverex.ticker.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import androidx.preference.PreferenceManager
import com.briverex.ticker.api.utils.GsonUtil

object ScreenUtils {
    /**
     * This is a getter, not a stored value, so each access sees the current system metrics, for
     * example after a rotation.
     */
    private val displayMetrics: DisplayMetrics get() = Resources.getSystem().displayMetrics
    fun isAutoRotateEnabled(contentResolver: ContentResolver): Boolean {
        return Settings.System.getInt(
            contentResolver,
            Settings.System.ACCELEROMETER_ROTATION,
            0
        ) == 1 // 系统当前方向设置
    }

    val screenHeight: Int
        get() = displayMetrics.heightPixels
    val screenWidth: Int
        get() = displayMetrics.widthPixels

    /**
     * Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28 px.
     */
    fun dpToPx(dp: Float): Int =
        (dp * displayMetrics.density + 0.5f).toInt()

    fun pxToDp(px: Float): Int =
        (px / displayMetrics.density + 0.5f).toInt()

    /**
     * scaledDensity includes the user's font scale, so the result grows with the system text-size
     * setting.
     */
    fun spToPx(sp: Float): Int =
        (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

    /**
     * Hidden views use GONE, so they take no layout space.
     */
    fun visibilityFor(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    fun isNightMode() =
        Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES


    //屏幕亮起
    fun wakeUpScreen(context: Context) {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // ACQUIRE_CAUSES_WAKEUP makes acquiring the lock turn the screen on, instead of only
        // keeping it on.
        val wl = pm.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    or PowerManager.ACQUIRE_CAUSES_WAKEUP, "iTime:alert"
        )
        //点亮屏幕
        wl.acquire(10000)
    }

    fun getSavedRect(context: Context): Rect? {
        val mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        val extra = mSharedPrefs.getString("Quu7ooth", "")
        // A missing or empty entry returns null instead of being parsed.
        if (extra.isNullOrEmpty()) return null
        return GsonUtil.getGson().fromJson(extra, Rect::class.java)
    }

    @SuppressLint("NewApi")
    fun getSafeInsets(activity: Activity): Rect? {
        val safeRect = Rect()
        // Below API 28 there is no cutout API, so an all-zero Rect is returned rather than null.
        if (Build.VERSION.SDK_INT < 28) return safeRect

        // rootWindowInsets is null until the view is attached, so calling this too early also
        // yields zeros.
        val insets = activity.window.decorView.rootWindowInsets ?: return safeRect

        // When the display has no cutout, the Rect stays all zero.
        insets.displayCutout?.let {
            safeRect.set(
                it.safeInsetLeft, it.safeInsetTop, it.safeInsetRight,
                it.safeInsetBottom
            )
        }

        return safeRect
    }
}
