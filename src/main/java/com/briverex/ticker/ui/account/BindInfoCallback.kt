/*
 * Receives a bind-info result for a ProfileActivity, turns its data into JSON with Gson, has the
 * activity save and log that JSON, then applies the same data to the activity.
 */
package com.briverex.ticker.ui.account

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.api.result.BindType
import com.briverex.ticker.api.result.Result

internal class BindInfoCallback(private val activity: ProfileActivity) : (Result<BindType>) -> Unit {
    override fun invoke(result: Result<BindType>) {
        val json = GsonUtils.toJson(result.data)
        ProfileActivity.saveBindInfoJson(activity, json)
        LogUtils.d(json)
        val binds = result.data
        ProfileActivity.applyBindInfo(activity, binds)
    }
}
