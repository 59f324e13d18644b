/*
 * Holds the bind-phone form as LiveData and validates it in submit before any request: a valid
 * number, a non-empty code, and, only when needPassword is true, two equal non-empty passwords.
 * needPassword is fixed when the view model is created and also picks the API: firstBind with the
 * password, or SmsApi.bindPhone without it. Success updates the stored user, posts GET_USER so the
 * account page reloads, and finishes the top activity.
 */
package com.briverex.ticker.ui.account.bind

import account.AccountManager
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.service.SmsApi
import com.briverex.ticker.api.service.UserApi
import com.briverex.ticker.ui.account.sendVerifyCode
import com.briverex.ticker.ui.dialog.TopDialogHolder
import com.briverex.ticker.util.ext.request
import event.UserEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Binds a phone number to the signed-in user with an SMS code; a user without a password (signed in by WeChat)
 * sets one with it.
 */
class BindPhoneViewModel(application: Application) : AndroidViewModel(application), KoinComponent {
    val phone = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val password2 = MutableLiveData<String>()
    /** The send-code button's label, rewritten by the countdown while enable is false. */
    val btnText = MutableLiveData<String>(application.getString(R.string.send_verify_code))
    val enable = MutableLiveData<Boolean>(true)
    /** Whether the password fields show: the user has no password yet. */
    val needPassword: LiveData<Boolean> = MutableLiveData(AccountManager.currentUser()?.needSetPassword == true)

    private val userApi by inject<UserApi>()
    private val smsApi by inject<SmsApi>()

    /**
     * Sends the SMS code; it can be sent again once the 60-second countdown is over
     */
    fun startCountDown() = sendVerifyCode(smsApi, phone.value, btnText, enable)

    /**
     * Binds the phone number; on success the stored user is updated and the screen closes
     */
    fun submit() {
        if (!RegexUtils.isMobileSimple(phone.value)) {
            ToastUtils.showLong(R.string.phone_error)
            return
        }
        if (code.value.isNullOrEmpty()) {
            ToastUtils.showLong(R.string.verify_code_error)
            return
        }
        // Read once, so the checks and the choice of API below agree.
        val withPassword = needPassword.value == true
        if (withPassword && (password.value.isNullOrEmpty() || password2.value.isNullOrEmpty())) {
            ToastUtils.showLong(R.string.hint_enter_password)
            return
        }
        // TextUtils.equals treats two nulls as equal, but the check above has already refused null
        // or empty values.
        if (withPassword && !TextUtils.equals(password.value, password2.value)) {
            ToastUtils.showLong(R.string.password_differ)
            return
        }
        TopDialogHolder.show()
        viewModelScope.launch {
            // Shared by both requests. It marks the stored user as having a phone and a password,
            // so the account page shows the change without waiting for the server.
            val bound = {
                AccountManager.currentUser()?.let { user ->
                    user.phone = phone.value
                    user.needSetPassword = false
                    AccountManager.saveUser(user)
                }
                ToastUtils.showLong(R.string.phone_bound)
                EventBus.getDefault().post(UserEvent(UserEvent.GET_USER))
                ActivityUtils.getTopActivity()?.finish()
            }
            if (withPassword) {
                // The !! hold because these values were checked above. The password is sent only
                // on this path.
                request({ userApi.firstBind(phone.value!!, code.value!!, password.value!!) }, { bound() }, { ToastUtils.showLong(it.message) })
            } else {
                request({ smsApi.bindPhone(phone.value!!, code.value!!) }, { bound() }, { ToastUtils.showLong(it.message) })
            }
            // Runs after either request returns, so the dialog closes on success and failure
            // alike.
            TopDialogHolder.dismiss()
        }
    }
}
