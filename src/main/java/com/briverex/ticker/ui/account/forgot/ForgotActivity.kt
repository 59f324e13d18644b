/*
 * Reset-password screen on the shared sign-in base, so it closes once the reset signs a user in.
 * The layout talks to ForgotViewModel, and only the send-code button is wired here.
 */
package com.briverex.ticker.ui.account.forgot

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ActivityForgotBinding
import com.briverex.ticker.ui.account.SignInActivity

/**
 * A forgotten password: phone number, SMS code and the new password typed twice; then signed in.
 */
class ForgotActivity : SignInActivity() {

    private val viewModel: ForgotViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityForgotBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.codeInput.buttonView.setOnClickListener { viewModel.startCountDown() }
    }
}
