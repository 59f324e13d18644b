/*
 * Suspends while the activity's userApi fetches the profile, returning its result.
 */
package com.briverex.ticker.ui.account

suspend fun LoadProfileCoroutine(activity: ProfileActivity) = activity.userApi.getProfile()
