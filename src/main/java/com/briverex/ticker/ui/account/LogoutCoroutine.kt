/*
 * Suspends while the activity's userApi logs out, returning whatever that call returns.
 */
package com.briverex.ticker.ui.account

suspend fun logoutCoroutine(activity: ProfileActivity) = activity.userApi.logout()
