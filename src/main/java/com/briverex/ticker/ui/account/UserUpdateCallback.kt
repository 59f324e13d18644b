/*
 * Takes the first user from a result, copies onto it the access token of AccountManager's current
 * user, and stores it in the activity's UserModel; if there is no current user, the token is set
 * to null.
 */
package com.briverex.ticker.ui.account

import account.AccountManager
import com.briverex.ticker.api.result.Result
import com.briverex.ticker.api.result.User
import com.briverex.ticker.bean.model.UserModel

internal class UserUpdateCallback(private val activity: ProfileActivity) : (Result<User>) -> Unit {
    override fun invoke(result: Result<User>) {
        val accessToken = AccountManager.currentUser()?.accessToken
        val user = result.data[0]
        // Carry the current access token over to the refreshed user
        user.accessToken = accessToken
        ProfileActivity.userModelOf(activity).updateUser(user)
    }
}
