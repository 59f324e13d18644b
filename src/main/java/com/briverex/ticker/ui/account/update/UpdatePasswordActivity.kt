/*
 * Screen for changing the password, opened from the account page through start. The layout binds
 * to UpdatePasswordViewModel and nothing else is wired in code; the view model closes the top
 * activity on success.
 */
package com.briverex.ticker.ui.account.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity
import com.briverex.ticker.databinding.ActivityUpdatePasswordBinding

/**
 * Changes the signed-in user's password: the old one and the new one typed twice.
 */
class UpdatePasswordActivity : BaseActivity() {

    private val viewModel: UpdatePasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityUpdatePasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_update_password)
        // Lets the layout observe the view model's LiveData fields.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, UpdatePasswordActivity::class.java))
    }
}
