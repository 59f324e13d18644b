/*
 * Suspends while the activity's momentApi deletes the given moments, returning its result.
 */
package com.briverex.ticker.ui.account

import com.briverex.ticker.api.result.WebMoment

suspend fun DeleteMomentsCoroutine(activity: ProfileActivity, moments: List<WebMoment>) =
    activity.momentApi.delete(moments)
