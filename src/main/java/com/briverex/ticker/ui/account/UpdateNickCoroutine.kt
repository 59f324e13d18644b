/*
 * Suspends while the activity's userApi submits the new nick, returning its result.
 */
package com.briverex.ticker.ui.account

suspend fun UpdateNickCoroutine(activity: ProfileActivity, nick: String) = activity.userApi.updateNick(nick)
