/*
 * SMS-code sign-in screen on the shared sign-in base, closing with the others once a user is
 * signed in. The layout binds to CodeLoginViewModel, and the included code input's button sends
 * the code.
 */
package com.briverex.ticker.ui.account.login

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ActivityCodeLoginBinding
import com.briverex.ticker.ui.account.SignInActivity

/**
 * Sign-in by SMS code: the phone number, the code sent to it, then next.
 */
class CodeLoginActivity : SignInActivity() {

    private val viewModel: CodeLoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityCodeLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_code_login)
        // Lets data binding follow the LiveData fields.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.includeCodeInput.buttonView.setOnClickListener { viewModel.startCountDown() }
    }
}
