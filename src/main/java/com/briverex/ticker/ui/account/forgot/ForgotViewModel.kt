/*
 * Validates the reset form in a fixed order: number, code, both passwords, then their match. It
 * hands the form to the UserApi singleton's resetPassword together with loginCall from
 * BaseAccountViewModel. The top dialog shown before the call is left for that callback to close.
 * This UserApi is the callback-based one in com.briverex.ticker.api, not the injected service the
 * account page uses.
 */
package com.briverex.ticker.ui.account.forgot

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.UserApi
import com.briverex.ticker.api.service.SmsApi
import com.briverex.ticker.ui.account.BaseAccountViewModel
import com.briverex.ticker.ui.account.sendVerifyCode
import com.briverex.ticker.ui.dialog.TopDialogHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A forgotten password: a new one set with an SMS code sent to the phone number, which then signs in.
 */
class ForgotViewModel(application: Application) : BaseAccountViewModel(application), KoinComponent {
    val phone = MutableLiveData<String>()
    val verifyCode = MutableLiveData<String>()
    val newPassword = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    /** The send-code button's label, rewritten by the countdown while codeButtonEnabled is false. */
    val codeButtonText = MutableLiveData<String>(R.string.send_verify_code.getResString())
    val codeButtonEnabled = MutableLiveData<Boolean>(true)

    private val smsApi by inject<SmsApi>()

    /**
     * Sends the SMS code; it can be sent again once the 60-second countdown is over
     */
    fun startCountDown() = sendVerifyCode(smsApi, phone.value, codeButtonText, codeButtonEnabled)

    /**
     * Sets the new password and signs in
     */
    fun submit() {
        // Each check stops at the first problem with one toast, so one message shows per tap.
        if (!RegexUtils.isMobileSimple(phone.value)) {
            ToastUtils.showLong(R.string.phone_error)
            return
        }
        if (verifyCode.value.isNullOrEmpty()) {
            ToastUtils.showLong(R.string.verify_code_error)
            return
        }
        if (newPassword.value.isNullOrEmpty() || confirmPassword.value.isNullOrEmpty()) {
            ToastUtils.showLong(R.string.hint_enter_password)
            return
        }
        if (!TextUtils.equals(newPassword.value, confirmPassword.value)) {
            ToastUtils.showLong(R.string.password_differ)
            return
        }
        TopDialogHolder.show()
        // getApplication gives the application context, which outlives this view model. The
        // passwords are sent as typed, without trimming.
        UserApi.getInstance().resetPassword(getApplication(), phone.value, newPassword.value, verifyCode.value, loginCall)
    }
}
