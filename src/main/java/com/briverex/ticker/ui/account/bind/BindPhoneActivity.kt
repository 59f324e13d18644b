/*
 * Screen for binding a phone. The layout binds its fields to BindPhoneViewModel, the send-code and
 * submit buttons are wired here, and the view model closes the screen itself on success.
 */
package com.briverex.ticker.ui.account.bind

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity
import com.briverex.ticker.databinding.ActivityBindPhoneBinding

/**
 * Binds a phone number to the signed-in user (with a password if the user has none yet).
 */
class BindPhoneActivity : BaseActivity() {

    private val viewModel: BindPhoneViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityBindPhoneBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone)
        // Needed so the layout observes the view model's LiveData and follows its changes.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.codeInput.buttonView.setOnClickListener { viewModel.startCountDown() }
        binding.submitButton.setOnClickListener { viewModel.submit() }
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, BindPhoneActivity::class.java))
    }
}
