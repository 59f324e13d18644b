package com.briverex.ticker

import android.app.Application
import com.briverex.ticker.db.DBBox

/** The program's start: sets up what the built parts need before any screen, worker or widget runs. */
class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // the store is built when first used
        DBBox.init(this)
    }
}
