/*
 * Reads the active network from ConnectivityManager; with no active network the safe call yields
 * null, which the == true check turns into false.
 */
package com.briverex.ticker.util.ext

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the network is connected now
 */
@Suppress("DEPRECATION")
val Context.isOnline: Boolean
    get() {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
