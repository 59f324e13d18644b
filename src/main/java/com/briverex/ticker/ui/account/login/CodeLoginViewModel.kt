/*
 * Checks the number and that a code was typed, then passes both to the callback-based UserApi's
 * smsLogin with loginCall from BaseAccountViewModel. The top dialog shown here is left for that
 * callback to dismiss. The send button uses the shared sendVerifyCode, so the 60-second lock is
 * the same as on the other forms.
 */
package com.briverex.ticker.ui.account.login

import android.app.Application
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
 * Sign-in by phone number and an SMS code; a number not yet known to the server gets an account.
 */
class CodeLoginViewModel(application: Application) : BaseAccountViewModel(application), KoinComponent {
    val phoneLiveData = MutableLiveData<String>()
    val codeLiveData = MutableLiveData<String>()
    /** The send-code button's label, rewritten by the countdown while enabledLiveData is false. */
    val btnTextLiveData = MutableLiveData<String>(R.string.send_verify_code.getResString())
    val enabledLiveData = MutableLiveData<Boolean>(true)

    private val smsApi by inject<SmsApi>()

    /**
     * Sends the SMS code; it can be sent again once the 60-second countdown is over
     */
    fun startCountDown() = sendVerifyCode(smsApi, phoneLiveData.value, btnTextLiveData, enabledLiveData)

    /**
     * Signs in with the SMS code
     */
    fun submit() {
        if (!RegexUtils.isMobileSimple(phoneLiveData.value)) {
            ToastUtils.showLong(R.string.phone_error)
            return
        }
        // Only emptiness is checked here; whether the code is right is for the server.
        if (codeLiveData.value.isNullOrEmpty()) {
            ToastUtils.showLong(R.string.verify_code_error)
            return
        }
        TopDialogHolder.show()
        // A failed check returns before the dialog shows, so the dialog opens only when a request
        // is made.
        UserApi.getInstance().smsLogin(getApplication(), phoneLiveData.value, codeLiveData.value, loginCall)
    }
}
