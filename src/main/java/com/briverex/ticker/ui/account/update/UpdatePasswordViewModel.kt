/*
 * Validates the three password fields, then calls the callback-based UserApi updatePassword with
 * an inline ResultsCallback. Both outcomes dismiss the top dialog. Success also toasts and
 * finishes whichever activity is on top, while failure shows the server's message and leaves the
 * form as typed.
 */
package com.briverex.ticker.ui.account.update

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.UserApi
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.ui.dialog.TopDialogHolder

/**
 * The signed-in user's password changed: the old one, and the new one typed twice.
 */
class UpdatePasswordViewModel(application: Application) : AndroidViewModel(application) {
    val oldPassword = MutableLiveData<String>()
    val newPassword = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()

    /**
     * Changes the password; the screen closes on success
     */
    fun submit() {
        // All three must be non-empty. Then only the new and confirmed passwords are compared
        // here; the old one is left to the server.
        if (oldPassword.value.isNullOrEmpty() || newPassword.value.isNullOrEmpty() || confirmPassword.value.isNullOrEmpty()) {
            ToastUtils.showLong(R.string.hint_enter_password)
            return
        }
        if (!TextUtils.equals(newPassword.value, confirmPassword.value)) {
            ToastUtils.showLong(R.string.password_differ)
            return
        }
        TopDialogHolder.show()
        UserApi.getInstance().updatePassword(getApplication(), oldPassword.value, newPassword.value, object : Api.ResultsCallback<Any> {
            // The list is ignored; success alone decides what happens next.
            override fun onSuccess(list: List<Any>) {
                TopDialogHolder.dismiss()
                ToastUtils.showLong(R.string.password_updated)
                ActivityUtils.getTopActivity()?.finish()
            }

            override fun onFailure(error: ResultError) {
                TopDialogHolder.dismiss()
                ToastUtils.showLong(error.message)
            }
        })
    }
}
