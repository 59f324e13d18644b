package com.briverex.ticker.util

/** KeyValue 中配置项的键。 */
object ConfigKeys {
    /** 订阅的日历（ICS）地址 */
    fun calendarSubscriptionKey() = "calendar_subscription"
}
