package com.briverex.ticker.util

/** 默认颜色 */
object DefaultColors {
    /** 应用日历和默认事件的颜色，同 AppConstants.DEFAULT_COLOR */
    const val A0 = 0xFF494644.toInt()
}
