/*
 * Small stateless helpers: dp-to-pixel conversion using the system display density, colour and
 * percent text formatting, and random ints.
 */
package com.briverex.ticker.util.ext

import android.content.res.Resources
import android.graphics.Color
import com.blankj.utilcode.util.LogUtils
import java.util.Random
import kotlin.math.roundToInt

fun dpToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}

fun dpToPxFloat(dp: Int): Float {
    return dp * Resources.getSystem().displayMetrics.density
}

/**
 * 生成指定区间内的随机数
 */
fun randomInt(maxValue: Int): Int {
    return Random().nextInt(maxValue)
}

fun Int.toHexColor():String{
    // Masking drops the alpha byte, so 0x80FF0000 becomes "#FF0000".
    return String.format("#%06X", this and 0xFFFFFF)
}

fun Int.alphaOf(): Int {
    return Color.alpha(this)
}

fun Double.formatRatioPercent(): String {
    return "%.0f%%".format(this * 100)
}

fun Float.formatPercent(): String {
    var percent = (this * 100).toInt().toFloat()
    if (percent == 0f) {
        // Below 1% the tenths are rounded up, e.g. 0.0012 gives 1.2, ceil 2, then "0.2%".
        var decimal = (this * 100 - percent) * 10
        decimal = Math.ceil(decimal.toDouble()).toFloat().div(10)
        LogUtils.d("as:${decimal}")
        return String.format("%.1f%%", decimal)
    }
    // Otherwise the percent is truncated, not rounded: 0.256 gives "25%".
    return String.format("%.0f%%", percent)
}
