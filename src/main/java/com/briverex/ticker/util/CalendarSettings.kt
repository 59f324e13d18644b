package com.briverex.ticker.util

/**
 * Where the calendar (ICS) subscription's address travels and is kept.
 */
object CalendarSettings {
    /** Name of the argument the Flutter calendar page sends the subscription's address in. */
    fun getArgumentKey() = "url"

    /** KeyValue key the address is stored under, the one `ICalendarUtil` reads and removes. */
    fun getStoreKey() = ConfigKeys.calendarSubscriptionKey()
}
