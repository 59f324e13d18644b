/*
 * Shared by the bind, sign-in and reset view models. It checks the number, shows the top dialog,
 * requests an SMS code on the view model's scope, and on success locks the send button with a
 * countdown. The dialog closes whichever way the request ends.
 */
package com.briverex.ticker.ui.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.service.SmsApi
import com.briverex.ticker.ui.account.register.countDown
import com.briverex.ticker.ui.dialog.TopDialogHolder
import com.briverex.ticker.util.ext.request
import kotlinx.coroutines.launch

/**
 * Sends the SMS code to [phone] (a number that is not one is refused); once it is sent, [buttonText] counts the
 * 60 seconds down while [enabled] is false, so it can be sent again only after them.
 */
fun ViewModel.sendVerifyCode(
    smsApi: SmsApi,
    phone: String?,
    buttonText: MutableLiveData<String>,
    enabled: MutableLiveData<Boolean>
) {
    if (!RegexUtils.isMobileSimple(phone)) {
        ToastUtils.showLong(R.string.phone_error)
        return
    }
    TopDialogHolder.show()
    viewModelScope.launch {
        // The !! holds because isMobileSimple returns false for null, so that case returned above.
        request({ smsApi.getVerifyCode(phone!!) }, {
            ToastUtils.showLong(R.string.captcha_send)
            buttonText.countDown(viewModelScope, enabled, 60)
        }, { ToastUtils.showLong(it.message) })
        TopDialogHolder.dismiss()
    }
}
