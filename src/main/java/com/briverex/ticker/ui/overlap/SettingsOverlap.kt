package com.briverex.ticker.ui.overlap

import floating.FloatWindow

/**
 * 悬浮窗设置面板；这里只有关闭。
 */
class SettingsOverlap private constructor() {

    companion object {
        val inst by lazy { SettingsOverlap() }
    }

    fun dismiss() {
        FloatWindow.dismiss(OverlapManager.TAG_OVERLAP_SETTINGS)
    }
}
