/*
 * Backs a phone-number registration screen by holding the form fields in LiveData, requesting an
 * SMS verification code and submitting the registration. Both actions first check the phone with a
 * simple mobile regex. They show the top dialog, call request inside viewModelScope and dismiss
 * the dialog after request in the same coroutine. A sent code starts a 60-step countdown on
 * btnText and enable. A successful registration hands the first returned data entry to signIn from
 * BaseAccountViewModel.
 */
package com.briverex.ticker.ui.account.register

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.RegexUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.ClientType
import com.briverex.ticker.api.service.SmsApi
import com.briverex.ticker.api.service.UserApi
import com.briverex.ticker.ui.account.BaseAccountViewModel
import com.briverex.ticker.ui.dialog.TopDialogHolder
import com.briverex.ticker.util.ext.request
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RegisterViewModel(application: Application) : BaseAccountViewModel(application), KoinComponent {
    val phone = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val password2 = MutableLiveData<String>()
    /**
     * Starts as the send-code label; countDown rewrites it while the countdown runs.
     */
    val btnText = MutableLiveData<String>(getApplication<Application>().getString(R.string.send_verify_code))
    /**
     * Passed to countDown together with btnText so the button state follows the countdown.
     */
    val enable = MutableLiveData<Boolean>(true)

    val userApi by inject<UserApi>()
    val smsApi by inject<SmsApi>()

    /**
     * 倒计时
     */
    fun startCountDown() {
        if (!RegexUtils.isMobileSimple(phone.value)) {
            ToastUtils.showLong(getApplication<Application>().getString(R.string.phone_error))
            return
        }
        TopDialogHolder.show()
        viewModelScope.launch {
            request({
                // The regex check above rejects a null phone, so this !! relies on phone not being
                // cleared in between.
                smsApi.getVerifyCode(phone.value!!)
            }, {
                ToastUtils.showLong(R.string.captcha_send)
                // The countdown only starts once the send succeeds, so a failed send leaves the
                // button usable.
                btnText.countDown(viewModelScope, enable, 60)
            })
            TopDialogHolder.dismiss()
        }
    }

    /**
     * 注册
     */
    fun submit() {
        //手机号码
        if (!RegexUtils.isMobileSimple(phone.value)) {
            ToastUtils.showLong(getApplication<Application>().getString(R.string.phone_error))
            return
        }
        //验证码
        if (code.value.isNullOrEmpty()) {
            ToastUtils.showLong(getApplication<Application>().getString(R.string.verify_code_error))
            return
        }
        //密码
        if (password.value.isNullOrEmpty()) {
            ToastUtils.showLong("请输入密码")
            return
        }
        if (password2.value.isNullOrEmpty()) {
            ToastUtils.showLong("请确认密码")
            return
        }
        // Both values are already known to be non-empty here, so this compares only their
        // contents.
        if (!TextUtils.equals(password.value, password2.value)) {
            ToastUtils.showLong("两次密码不一致")
            return
        }
        //登录
        TopDialogHolder.show()
        viewModelScope.launch {
            request({
                userApi.register(phone.value!!, code.value!!, password.value!!, ClientType.ANDROID)
            }, {
                // Signs in with the first element of the register response's data.
                signIn(it.data[0])
            })
            TopDialogHolder.dismiss()
        }
    }
}
