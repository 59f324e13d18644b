package com.briverex.ticker.util

/** Keys of settings in KeyValue. */
object PreferenceKeys {
    /** The auto-sync switch, kept as a JSON boolean */
    fun autoSyncKey() = "auto_sync"
}
