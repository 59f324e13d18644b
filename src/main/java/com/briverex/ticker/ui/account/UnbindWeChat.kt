/*
 * Suspending WeChatApi unbind call; a null response throws NullPointerException.
 */
package com.briverex.ticker.ui.account

import com.briverex.ticker.api.result.Result

internal suspend fun unbindWeChat(activity: ProfileActivity): Result<Any> =
    ProfileActivity.weChatApiOf(activity).unbindWeChat()!!
