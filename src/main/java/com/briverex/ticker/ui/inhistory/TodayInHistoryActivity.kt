package com.briverex.ticker.ui.inhistory

import androidx.appcompat.app.AppCompatActivity

/**
 * 历史上的今天。目前只作为每日提醒通知的点击目标（TodayInHistoryWorker）。
 */
class TodayInHistoryActivity : AppCompatActivity()
