/*
 * Tests the premium purchase page and PremiumActivity.unlockWith. Each test starts TestWork and a
 * LocalBackend on the port from server_host and opens a fresh store; afterwards both are stopped,
 * backend first. The first test lists the plans, then attempts a WeChat payment on a device
 * without WeChat. It then hands WXPayEntryActivity a success response, and the server's answer
 * still leaves the user without premium. The second test checks that confirming the unlock dialog
 * opens PremiumActivity for the product, not the other action.
 */
package com.briverex.ticker.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import account.AccountManager
import backend.LocalBackend
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.TestWork
import com.briverex.ticker.api.result.User
import com.example.countdown.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        TestWork.start()
        backend = LocalBackend.start(app.getString(R.string.server_host).substringAfterLast(':').toInt())
        StoreRule.openStore()
    }

    @After
    fun stop() {
        backend.stop()
        TestWork.stop()
    }

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun listsThePlansAndPayingLeavesTheUserUnpaid() {
        // A user is saved before the page opens, so the page has a user to pay for.
        AccountManager.saveUser(User().apply { id = 7; nick = "小明" })
        val page = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        // The three plans come from the local backend; the plan with id 1 is checked first.
        until { page.adapter.data.size == 3 }
        assertEquals(listOf("一个月", "一年", "终身"), page.adapter.data.map { it.duration })
        assertEquals(1, page.adapter.checkedPlan.id)
        // imgPremium is hidden for a user without premium.
        assertEquals(View.GONE, page.binding.imgPremium.visibility)

        // no WeChat on this phone: the pay request goes nowhere
        page.binding.btnUpgrade.performClick()
        // With WeChat missing, only a toast shows and no payment starts.
        assertEquals(app.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast())

        // WeChat's answer that the payment went through: the server is asked, and it says unpaid
        val paid = PayResp().apply { errCode = 0 }
        // toBundle writes the response into the extras, so the entry activity is created with the
        // response in its intent.
        val extras = Bundle().also { paid.toBundle(it) }
        val callback = Robolectric.buildActivity(WXPayEntryActivity::class.java, Intent().putExtras(extras)).setup().get()
        // onResp is called directly; until then waits while the server is asked and the activity
        // finishes.
        callback.onResp(paid)
        until { callback.isFinishing }
        assertEquals(app.getString(R.string.thanks_for_your_support), ShadowToast.getTextOfLatestToast())
        assertFalse(AccountManager.isPremium())
        // A premium record with billService "wechat" exists even though isPremium is false.
        assertEquals("wechat", AccountManager.premium()!!.billService)
        assertEquals(View.GONE, page.binding.imgPremium.visibility)
    }

    @Test
    fun unlockWithOpensThePageForTheProduct() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var other = false
        // The lambda records whether the other action ran. After the positive button, only
        // PremiumActivity is expected to start.
        PremiumActivity.unlockWith(activity, PremiumActivity.productId, R.string.share_to_unlock) { other = true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, started.component!!.className)
        assertEquals(PremiumActivity.productId, started.getStringExtra("productId"))
        assertFalse(other)
    }
}
