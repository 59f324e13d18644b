package com.briverex.ticker.ui.inhistory

import androidx.lifecycle.ViewModel

/**
 * The state of the today-in-history screen; Koin gives each screen a new one.
 */
class TodayInHistoryViewModel : ViewModel()
