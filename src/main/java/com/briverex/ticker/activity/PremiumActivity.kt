package com.briverex.ticker.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import account.AccountManager
import com.briverex.ticker.R

/**
 * 会员页：说明会员样式需开通会员，并显示当前是否已开通（由账户里的会员信息决定）
 */
class PremiumActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            setText(if (AccountManager.isPremium()) R.string.premium_active else R.string.premium_required)
        })
    }
}
