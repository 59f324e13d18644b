/*
 * Keeps the phone-and-password form as LiveData and derives two flags from it for the layout. On
 * login it checks both fields again before the callback-based UserApi login, whose loginCall from
 * BaseAccountViewModel receives the result.
 */
package com.briverex.ticker.ui.account.login

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.UserApi
import com.briverex.ticker.ui.account.BaseAccountViewModel
import com.briverex.ticker.ui.dialog.TopDialogHolder

/**
 * Sign-in by phone number and password; the button is enabled once the number is a phone number and a password is
 * typed.
 */
class LoginViewModel(application: Application) : BaseAccountViewModel(application) {
    val phone = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    /**
     * Recomputed on every phone change; a null or partial number maps to false.
     */
    val phoneValid: LiveData<Boolean> = phone.map { RegexUtils.isMobileSimple(it) }
    /**
     * True once the password is non-empty; the phone is judged separately by phoneValid.
     */
    val canLogin: LiveData<Boolean> = password.map { !it.isNullOrEmpty() }

    /**
     * Signs in with the phone number and password
     */
    fun login() {
        if (!RegexUtils.isMobileSimple(phone.value)) {
            ToastUtils.showLong(R.string.phone_error)
            return
        }
        if (password.value.isNullOrEmpty()) {
            ToastUtils.showLong(R.string.hint_enter_password)
            return
        }
        TopDialogHolder.show()
        UserApi.getInstance().login(getApplication(), phone.value, password.value, loginCall)
    }
}
