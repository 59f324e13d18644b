package com.briverex.ticker.ui.account.login

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity
import com.briverex.ticker.databinding.ActivityLoginBinding
import com.briverex.ticker.ui.dialog.TopDialogHolder
import event.UserEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The sign-in screen (LoginStarter opens it): phone number and password; it closes once a user is signed in.
 */
class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.btnLogin.setOnClickListener { viewModel.login() }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * A WeChat sign-in's user is signed in here; once any sign-in has stored its user the screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: UserEvent) {
        when (event.type) {
            UserEvent.LOGIN -> event.user?.let { viewModel.signIn(it) }
            UserEvent.WECHAT_CANCEL -> TopDialogHolder.dismiss()
            UserEvent.signInType() -> finish()
        }
    }
}
