/*
 * Stateless logout success handler that ignores the result and only writes a debug log line.
 */
package com.briverex.ticker.ui.account

import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.api.result.Result

object LogoutSuccess : (Result<Any>) -> Unit {
    override fun invoke(it: Result<Any>) {
        LogUtils.d("Log out success")
    }
}
