package com.briverex.ticker.util

/** Keys of configuration entries in KeyValue. */
object ConfigKeys {
    /** The address of the subscribed calendar (ICS) */
    fun calendarSubscriptionKey() = "calendar_subscription"
}
