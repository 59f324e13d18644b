/*
 * Opens the debug settings route in the cached Flutter engine, between the fragment's beforeLaunch
 * and afterLaunch hooks.
 */
package com.briverex.ticker.ui.fragment

import com.briverex.ticker.flutter.MyFlutterActivity

/**
 * 调试设置界面启动器
 * 负责启动 Flutter 调试设置页面
 */
class DebugSettingsLauncher(private val fragment: MomentListFragment) {

    /**
     * 启动调试设置界面
     */
    fun launch() {
        fragment.beforeLaunch()
        // This throws if the fragment is detached, and then afterLaunch never runs.
        val ctx = fragment.requireContext()
        MyFlutterActivity.startDefaultCachedEngine(ctx, "/settings/debug")
        fragment.afterLaunch()
    }
}
