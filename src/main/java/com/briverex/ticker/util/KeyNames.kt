/*
 * String keys for the stored account JSON in KeyValue.
 */
package com.briverex.ticker.util

/** Keys of the account data in KeyValue: the current user and the premium information, each kept as JSON. */
object KeyNames {
    fun user() = "user"

    fun premium() = "premium"
}
