/*
 * Success handler for deleting moments that ignores the result and only calls onDone.
 */
package com.briverex.ticker.ui.account

import com.briverex.ticker.api.result.Result

class DeleteMomentsSuccess(private val onDone: () -> Unit) : (Result<Any>) -> Unit {
    override fun invoke(it: Result<Any>) {
        onDone()
    }
}
