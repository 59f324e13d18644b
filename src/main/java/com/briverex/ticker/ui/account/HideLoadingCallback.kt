/*
 * Clears the profile screen's loading state when a request result arrives, whether it succeeded or
 * not.
 */
package com.briverex.ticker.ui.account

import com.briverex.ticker.api.result.Result

private class HideLoadingCallback(private val activity: ProfileActivity) : (Result<Any>) -> Unit {
    override fun invoke(it: Result<Any>) {
        ProfileActivity.setLoading(activity, false)
    }

}
