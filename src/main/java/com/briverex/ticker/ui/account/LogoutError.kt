/*
 * Stateless singleton that fits the (ResultError) -> Unit handler shape used for logout.
 */
package com.briverex.ticker.ui.account

import com.briverex.ticker.api.result.ResultError

object LogoutError : (ResultError) -> Unit {
    override fun invoke(it: ResultError) {
        // Logout errors are ignored.
    }
}
