/*
 * Runs RemoteAdConfig through Umeng's remote config in one ordered sequence. First come the
 * defaults after init, then values arriving as the SDK's server message, then opening the ad link.
 * Each step depends on the one before: the URL opened is the one just received, and the last check
 * shows that after one opening the ad is no longer offered.
 */
package com.briverex.ticker.util

import android.content.Intent
import androidx.preference.PreferenceManager
import com.umeng.cconfig.UMRemoteConfig
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteAdConfigTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theDefaultsShowNoAdUntilTheRemoteConfigSaysSoAndAnOpenedAdRestsThreeDays() {
        RemoteAdConfig.initRemoteConfig(app)
        // The config stores its values as strings, so the default is the text "false" rather than
        // a boolean.
        assertEquals("false", UMRemoteConfig.getInstance().getConfigValue(RemoteAdConfig.KEY_SHOW_OUTER_CHAIN_AD))
        assertFalse(RemoteAdConfig.shouldShowOuterChainAd())
        assertNull(RemoteAdConfig.getOuterChainUrl())

        // the remote config as Umeng's common SDK hands it over when its server answers
        val values = JSONArray(listOf(RemoteAdConfig.KEY_SHOW_OUTER_CHAIN_AD to "true", RemoteAdConfig.KEY_OUTER_CHAIN_AD_URL to "http://localhost/ad")
            .map { (key, value) -> JSONObject().put("k", key).put("v", value).toString() })
        // handlerMessage is called directly with type 1, in place of a reply from the server.
        UMRemoteConfig.getInstance().handlerMessage(1, JSONObject().put("cc", values.toString()).put("ts", "1").toString(), null)
        assertTrue(RemoteAdConfig.shouldShowOuterChainAd())
        assertEquals("http://localhost/ad", RemoteAdConfig.getOuterChainUrl())
        // No image URL key was sent, so the getter gives null.
        assertNull(RemoteAdConfig.getOuterChainImageUrl())

        RemoteAdConfig.openOuterChainUrl(RemoteAdConfig.getOuterChainUrl())
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://localhost/ad", opened.dataString)
        // Opening the link counts one showing under ad_shown_count in the default preferences.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("ad_shown_count", 0))
        assertFalse(RemoteAdConfig.shouldShowOuterChainAd())
    }
}
