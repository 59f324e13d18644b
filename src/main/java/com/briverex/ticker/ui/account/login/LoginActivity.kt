/*
 * Entry screen for signing in. It binds LoginViewModel, opens the SMS, registration and reset
 * screens on top of itself, and starts WeChat authorisation. All of these close through the
 * sign-in event that the base class handles. This screen also turns a LOGIN event that carries a
 * user into a sign-in through the view model, and closes the top dialog when WeChat is cancelled.
 */
package com.briverex.ticker.ui.account.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ActivityLoginBinding
import com.briverex.ticker.ui.account.SignInActivity
import com.briverex.ticker.ui.account.forgot.ForgotActivity
import com.briverex.ticker.ui.account.register.RegisterActivity
import com.briverex.ticker.ui.dialog.TopDialogHolder
import com.blankj.utilcode.util.ToastUtils
import com.example.countdown.wxapi.WXApiProvider
import event.UserEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The sign-in screen (LoginStarter opens it): phone number and password, or the way to sign in by SMS code, to
 * register and to set a forgotten password; it closes once a user is signed in.
 */
class LoginActivity : SignInActivity() {

    private lateinit var binding: ActivityLoginBinding
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.btnLogin.setOnClickListener { viewModel.login() }
        binding.btnRegister.setOnClickListener { startActivity(Intent(this, RegisterActivity::class.java)) }
        binding.ivSms.setOnClickListener { startActivity(Intent(this, CodeLoginActivity::class.java)) }
        // The password field's label doubles as the forgot-password link.
        binding.includeLoginPassword.labelView.setOnClickListener { startActivity(Intent(this, ForgotActivity::class.java)) }
        binding.ivWechat.setOnClickListener { signInWithWeChat() }
    }

    /** Asks WeChat for an authorisation; WXEntryActivity (state ticker_login) signs its user in. */
    private fun signInWithWeChat() {
        // A false result is reported as WeChat not being installed; nothing else changes on this
        // screen.
        if (!WXApiProvider.authorize(this, "ticker_login")) ToastUtils.showShort(R.string.wechat_not_installed)
    }

    /**
     * A WeChat sign-in's user is signed in here; once any sign-in has stored its user the screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onUserEvent(event: UserEvent) {
        // A LOGIN event without a user is dropped. WECHAT_CANCEL only closes the top dialog and
        // leaves the screen open. Every other type goes to the base, which finishes on the sign-in
        // type.
        when (event.type) {
            UserEvent.LOGIN -> event.user?.let { viewModel.signIn(it) }
            UserEvent.WECHAT_CANCEL -> TopDialogHolder.dismiss()
            else -> super.onUserEvent(event)
        }
    }
}
