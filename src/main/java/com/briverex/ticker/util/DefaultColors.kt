package com.briverex.ticker.util

/** Default colours */
object DefaultColors {
    /** The colour of the app's calendar and of default events, as AppConstants.DEFAULT_COLOR */
    const val A0 = 0xFF494644.toInt()
}
