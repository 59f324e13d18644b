package com.briverex.ticker.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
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

    companion object {
        /** The membership the premium page offers. */
        const val productId = "premium_lifetime"

        /**
         * Offers the two ways to unlock a premium function: open premium (this page, for [productId])
         * or the free way [other] leads to, e.g. sharing the app; [messageRes] says what is unlocked.
         */
        fun unlockWith(activity: Activity, productId: String, @StringRes messageRes: Int, other: () -> Unit) {
            AlertDialog.Builder(activity)
                .setMessage(messageRes)
                .setPositiveButton(R.string.premium_buy_now) { _, _ ->
                    activity.startActivity(Intent(activity, PremiumActivity::class.java).putExtra("productId", productId))
                }
                .setNeutralButton(R.string.shortcut_share_unlock) { _, _ -> other() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }
}
