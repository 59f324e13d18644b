/*
 * Registration screen on the shared sign-in base, so it closes with the whole sign-in stack once
 * the new user is signed in. Its layout binds to RegisterViewModel, and the code input's button
 * sends the SMS code.
 */
package com.briverex.ticker.ui.account.register

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ActivityRegisterBinding
import com.briverex.ticker.ui.account.SignInActivity

/**
 * Registration: phone number, SMS code and the password typed twice; the new user is signed in.
 */
class RegisterActivity : SignInActivity() {

    private val viewModel: RegisterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityRegisterBinding = DataBindingUtil.setContentView(this, R.layout.activity_register)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.codeInput.buttonView.setOnClickListener { viewModel.startCountDown() }
    }
}
