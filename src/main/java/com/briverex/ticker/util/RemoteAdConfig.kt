/*
 * Wraps the UMRemoteConfig singleton to decide whether an external-link ad is shown, which image
 * and URL it uses, and to open it. initRemoteConfig must run first. It sets local defaults,
 * enables auto update and registers a listener that activates each fetched config and logs the
 * resulting values, then initialises. shouldShowOuterChainAd combines the remote flag with a
 * persisted timestamp. openOuterChainUrl updates that timestamp whenever it opens a link, so
 * opening one suppresses the ad for a while.
 */
package com.briverex.ticker.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.umeng.cconfig.RemoteConfigSettings
import com.umeng.cconfig.UMRemoteConfig
import com.umeng.cconfig.listener.OnConfigStatusChangedListener
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import org.joda.time.LocalDateTime
import java.util.Date

object RemoteAdConfig {

    /**
     * These keys are read from the remote config, and their defaults come from the XML resource
     * set in initRemoteConfig.
     */
    const val KEY_SHOW_OUTER_CHAIN_AD = "ad_show_outer_chain"
    const val KEY_IMAGES = "images"
    const val KEY_OUTER_CHAIN_AD_URL = "ad_outer_chain_url"
    const val KEY_OUTER_CHAIN_AD_IMAGE = "ad_outer_chain_image"
    /**
     * Holds the epoch milliseconds of the last opened link, persisted through PreferenceDelegate;
     * -1 means no link has been opened yet.
     */
    private var lastShowAdDate by PreferenceDelegate("show_outer_ad_date", -1L)

    private class RemoteConfigListener : OnConfigStatusChangedListener {
        override fun onFetchComplete() {
            // Fetched values take effect only after activation, which then leads to
            // onActiveComplete.
            UMRemoteConfig.getInstance().activeFetchConfig()
            LogUtils.i("updateRemoteConfig", "onFetchComplete")
        }

        override fun onActiveComplete() {
            LogUtils.i("updateRemoteConfig", "new config actived")
            LogUtils.i("updateRemoteConfig", shouldShowOuterChainAd().toString())
            LogUtils.i("updateRemoteConfig", getOuterChainImageUrl().toString())
            LogUtils.i("updateRemoteConfig", getOuterChainUrl().toString())
        }

    }

    private fun configureRemoteSettings() {
        val configSettings = RemoteConfigSettings.Builder()
            .setAutoUpdateModeEnabled(true)
            .build()
        UMRemoteConfig.getInstance().setConfigSettings(configSettings)
        UMRemoteConfig.getInstance().setOnNewConfigfecthed(RemoteConfigListener())

    }

    fun initRemoteConfig(context: Context) {
        val remoteConfig = UMRemoteConfig.getInstance()
        // Until a fetched config is activated, reads of the keys return the values from this
        // resource.
        remoteConfig.setDefaults(R.xml.cloud_config_parms)
        // Settings and the listener are applied before init, which loads the defaults only once they are set.
        configureRemoteSettings()
        remoteConfig.init(context)
    }

    fun shouldShowOuterChainAd(): Boolean {
        val oldShowAdDate = LocalDateTime(lastShowAdDate)
        val nowDate = LocalDateTime.now()

        val remoteShowOuterChain =
            UMRemoteConfig.getInstance().getConfigValue(KEY_SHOW_OUTER_CHAIN_AD).toBoolean()

        if (lastShowAdDate == -1L) {
            return remoteShowOuterChain
        }
        // Shows are suppressed while now shifted by minusDays(3) still falls before the stored date; the
        // date only moves when a link is opened.
        if (nowDate.minusDays(3) < oldShowAdDate) {
            // Example: if a link was opened on day 10 at noon, then at 11:00 on day 13 now minus
            // three days is 11:00 on day 10, still earlier, so false; from noon on day 13 the
            // remote flag decides.
            return false
        }
        return remoteShowOuterChain

    }

    fun openOuterChainUrl(url: String?) {
        // A null URL does nothing and leaves the timestamp unchanged.
        if (url == null) return
        // The timestamp is recorded before the link is launched, which starts the three-day pause.
        lastShowAdDate = Date().time

        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        ActivityUtils.startActivity(intent)

        AppSettings.recordAdShown()
    }

    /**
     * Both getters read the config on each call, so they return whatever values are active at that
     * moment.
     */
    fun getOuterChainImageUrl(): String? {
        return UMRemoteConfig.getInstance().getConfigValue(KEY_OUTER_CHAIN_AD_IMAGE)
    }

    fun getOuterChainUrl(): String? {
        return UMRemoteConfig.getInstance().getConfigValue(KEY_OUTER_CHAIN_AD_URL)
    }
}
