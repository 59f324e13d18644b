/*
 * Suspends while the SMS API unbinds the phone, then returns its result.
 */
package com.briverex.ticker.ui.account

import com.briverex.ticker.api.result.Result

suspend fun unbindPhoneRequest(activity: ProfileActivity): Result<Any> {
    return ProfileActivity.getSmsApi(activity).unbindPhone()!!
}
