package com.briverex.ticker.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * 主界面。目前只作为通知的点击目标（NotificationHelper.createMainActivityIntent）。
 */
class MainActivity : AppCompatActivity()
