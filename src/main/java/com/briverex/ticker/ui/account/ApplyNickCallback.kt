/*
 * Runs after a nick update returns: it copies the new nick onto the current user, saves it through
 * userModel, shows it in tvNick and closes the edit dialog.
 */
package com.briverex.ticker.ui.account

import com.briverex.ticker.api.result.Result

class ApplyNickCallback(private val activity: ProfileActivity, private val nick: String) :
    (Result<Any>) -> Unit {
    override fun invoke(it: Result<Any>) {
        // The result argument is never read, and currentUser must be non-null here.
        val currentUser = activity.currentUser!!
        currentUser.nick = nick

        activity.userModel.updateUser(currentUser)
        activity.binding.tvNick.text = activity.currentUser!!.nick
        activity.editNickDialog.dismiss()
    }
}
