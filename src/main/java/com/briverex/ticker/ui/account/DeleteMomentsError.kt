/*
 * Error handler for deleting moments: it shows the error message as a long toast, then calls
 * onDone.
 */
package com.briverex.ticker.ui.account

import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.api.result.ResultError

class DeleteMomentsError(private val onDone: () -> Unit) : (ResultError) -> Unit {
    override fun invoke(it: ResultError) {
        ToastUtils.showLong(it.message)
        onDone()
    }

}
