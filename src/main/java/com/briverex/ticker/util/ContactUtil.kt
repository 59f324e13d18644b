package com.briverex.ticker.util

/**
 * Pieces of the Chinese date texts of contacts' birthdays.
 */
object ContactUtil {
    /** Ends the year in a lunar date such as 二〇二四年正月初一. */
    fun yearSeparator(): String = "年"
}
