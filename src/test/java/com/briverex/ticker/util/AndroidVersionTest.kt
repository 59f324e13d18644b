/*
 * Checks AndroidVersion's two helpers under Robolectric. pendingService wraps an intent as a
 * service PendingIntent and keeps the request code, the action, the extras and the caller's flags.
 * openAppMarket starts a market VIEW intent for the app's own package. Shadows read back what the
 * PendingIntent and the started activity carry.
 */
package com.briverex.ticker.util

import android.app.PendingIntent
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AndroidVersionTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun serviceIntentsAreWrappedForTheServiceWithTheFlagsAndroid12Needs() {
        // The plain Service class is enough here because the PendingIntent is never sent; only its
        // saved contents are checked.
        val intent = Intent(app, android.app.Service::class.java).setAction("ACTION_IGNORE_COUNTDOWN").putExtra("id", 5L)
        val pending = AndroidVersion.pendingService(app, 804, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val shadow = shadowOf(pending)
        assertTrue(shadow.isService)
        assertEquals(804, shadow.requestCode)
        assertEquals("ACTION_IGNORE_COUNTDOWN", shadow.savedIntent.action)
        assertEquals(5L, shadow.savedIntent.getLongExtra("id", 0))
        // sdk 35: the mutability flag is given along with the caller's flag
        assertEquals(PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE, shadow.flags)
    }

    @Test
    fun appMarketOpensThisAppsPage() {
        AndroidVersion.openAppMarket(app)
        // nextStartedActivity returns the intent the application shadow recorded when
        // openAppMarket started its activity.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=com.briverex.ticker", started.dataString)
    }
}
