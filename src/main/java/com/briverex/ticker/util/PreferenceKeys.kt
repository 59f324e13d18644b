package com.briverex.ticker.util

/** KeyValue 中设置项的键。 */
object PreferenceKeys {
    /** 自动同步开关，以 JSON 布尔值存放 */
    fun autoSyncKey() = "auto_sync"
}
