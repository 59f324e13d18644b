/*
 * Toasts the request's message, then on success calls onRequestSucceeded(true); on failure it
 * dismisses loading and toasts the message again.
 */
package com.briverex.ticker.ui.account

import com.briverex.ticker.api.result.Result

suspend fun ShowResultCoroutine(activity: ProfileActivity, result: Result<Any>) {
    activity.showToast(result.message)
    if (result.isOK()) {
        activity.onRequestSucceeded(true)
    } else {
        activity.dismissLoading()
        activity.showToast(result.message)
    }
}
