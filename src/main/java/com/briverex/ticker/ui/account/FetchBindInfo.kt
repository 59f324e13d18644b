/*
 * Suspending fetch of bind info through the activity's UserApi; a null response throws
 * NullPointerException.
 */
package com.briverex.ticker.ui.account

import com.briverex.ticker.api.result.BindType
import com.briverex.ticker.api.result.Result

internal suspend fun fetchBindInfo(activity: ProfileActivity): Result<BindType> =
    ProfileActivity.userApiOf(activity).getBindInfo()!!
