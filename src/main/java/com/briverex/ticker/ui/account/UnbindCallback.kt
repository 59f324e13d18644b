/*
 * After an unbind result arrives, marks WeChat as not bound on the activity and ignores the
 * result's contents.
 */
package com.briverex.ticker.ui.account

import com.briverex.ticker.api.result.Result

internal class UnbindCallback(private val activity: ProfileActivity) : (Result<Any>) -> Unit {
    override fun invoke(result: Result<Any>) {
        ProfileActivity.setWeChatBound(activity, false)
    }
}
