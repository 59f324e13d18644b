/*
 * Shows the membership state and sells membership plans. onCreate draws the header from
 * AccountManager, loads the plans from PremiumApi into the adapter and registers for PremiumEvent.
 * The adapter's checkedPlan is the single selection that both list clicks and pay() read. pay()
 * only sends the payment request to WeChat and nothing here waits for its answer; the page changes
 * only when a PremiumEvent arrives, stores the new premium through PremiumModel and redraws the
 * header. unlockWith is the entry other screens use.
 */
package com.briverex.ticker.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import account.AccountManager
import com.briverex.ticker.R
import com.briverex.ticker.api.service.PremiumApi
import com.briverex.ticker.bean.model.PremiumModel
import com.briverex.ticker.databinding.ActivityPremiumBinding
import com.briverex.ticker.service.LoginStarter
import com.briverex.ticker.ui.account.ProfileActivity
import com.briverex.ticker.ui.adapter.PremiumPlanAdapter
import com.briverex.ticker.util.ext.request
import com.example.countdown.wxapi.WXApiProvider
import com.tencent.mm.opensdk.modelpay.PayReq
import com.umeng.analytics.MobclickAgent
import event.PremiumEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import java.util.UUID

/**
 * The premium page: whether the user is a member, the server's premium plans (the chosen one highlighted) and what membership unlocks;
 * the upgrade button buys the chosen plan with WeChat Pay, whose result WXPayEntryActivity asks the server for and tells this page as a [PremiumEvent].
 */
class PremiumActivity : BaseActivity() {
    private val premiumApi: PremiumApi by inject()
    private val premiumModel: PremiumModel by inject()

    lateinit var binding: ActivityPremiumBinding
    val adapter = PremiumPlanAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium)
        // which function's unlock it came from (the productId unlockWith passes), for the statistics
        MobclickAgent.onEvent(this, "OPEN_PREMIUM", intent.getStringExtra("productId") ?: productId)
        binding.imgClose.setOnClickListener { finish() }
        binding.imgAvatar.setOnClickListener { ProfileActivity.start(this) }
        binding.listPlans.layoutManager = LinearLayoutManager(this)
        binding.listPlans.adapter = adapter
        // A tap only moves the selection; paying waits for the upgrade button.
        adapter.setOnItemClickListener { _, _, position -> adapter.checkedPlan = adapter.getItem(position) }
        binding.btnUpgrade.setOnClickListener { pay() }
        showPremium()
        // This is paired with the unregister in onDestroy, so a destroyed page stops receiving
        // PremiumEvent and is not kept by the bus.
        EventBus.getDefault().register(this)
        lifecycleScope.launch {
            request({ premiumApi.getPremiumPlans() }, {
                adapter.setList(it.data)
                // The first plan is chosen by default; an empty list leaves the selection
                // untouched.
                it.data.firstOrNull()?.let { plan -> adapter.checkedPlan = plan }
            }, {
                // A failed load shows the error's message and leaves the list as it was.
                Toast.makeText(this@PremiumActivity, it.message, Toast.LENGTH_SHORT).show()
            })
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** The header: the signed-in user and the membership (with its end once it is active) */
    private fun showPremium() {
        val premium = AccountManager.isPremium()
        binding.premium = premium
        val user = AccountManager.currentUser()
        binding.tvInfo.text = when {
            user == null -> getString(R.string.premium_not_signed_in)
            // This relies on isPremium() being true only when premium() and its expireAt are set;
            // otherwise the !! throws.
            premium -> getString(R.string.premium_expire_at, AccountManager.premium()!!.expireAt!!.toString("yyyy-MM-dd"))
            else -> getString(R.string.premium_not_opened, user.nick ?: user.phone ?: "")
        }
    }

    /**
     * Buys the chosen plan with WeChat Pay: the user must be signed in and WeChat installed; the plan's id goes to WeChat as the prepay order
     */
    private fun pay() {
        // When nobody is signed in, the user is asked to sign in and login opens; the user taps
        // upgrade again afterwards.
        if (AccountManager.currentUser() == null) {
            Toast.makeText(this, R.string.premium_sign_in_first, Toast.LENGTH_SHORT).show()
            LoginStarter().startLogin(this)
            return
        }
        val plan = adapter.checkedPlan
        // A selection whose id is not among the loaded plans is refused.
        if (adapter.data.none { it.id == plan.id }) {
            Toast.makeText(this, R.string.premium_choose_plan, Toast.LENGTH_SHORT).show()
            return
        }
        val api = WXApiProvider.provide(this)
        if (!api.isWXAppInstalled) {
            Toast.makeText(this, R.string.wechat_not_installed, Toast.LENGTH_SHORT).show()
            return
        }
        api.sendReq(PayReq().apply {
            appId = getString(R.string.wechat_app_id)
            partnerId = getString(R.string.wechat_partner_id)
            prepayId = plan.id.toString()
            // A random 32-character hex string: a UUID with its four dashes removed.
            nonceStr = UUID.randomUUID().toString().replace("-", "")
            // Seconds, not milliseconds: 1234567890 ms becomes "1234567".
            timeStamp = (System.currentTimeMillis() / 1000).toString()
            packageValue = "Sign=WXPay"
            // The product id travels with the request as its extra data.
            extData = productId
        })
    }

    /** The premium information found after paying: stored, and the page refreshed */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPremiumEvent(event: PremiumEvent) {
        // ThreadMode.MAIN delivers the event on the main thread, so showPremium can update the
        // views whichever thread posted it.
        premiumModel.updatePremium(event.premium)
        showPremium()
    }

    companion object {
        /** The membership the premium page offers. */
        const val productId = "premium_lifetime"

        /**
         * Offers the two ways to unlock a premium function: open premium (this page, for [productId])
         * or the free way [other] leads to, e.g. sharing the app; [messageRes] says what is unlocked.
         */
        fun unlockWith(activity: Activity, productId: String, @StringRes messageRes: Int, other: () -> Unit) {
            // Three buttons: buy opens this page with the caller's product id, the neutral button
            // runs other, and cancel only dismisses the dialog.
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
