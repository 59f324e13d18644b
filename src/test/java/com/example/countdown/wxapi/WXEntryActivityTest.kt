/*
 * Robolectric tests of the WeChat sign-in and binding flows: each test opens an app screen, then
 * fakes WeChat's reply by starting the callback activity with a successful SendAuth.Resp and
 * calling onResp on it. The two tests answer with different state strings and check different
 * outcomes, a new signed-in user or a WeChat binding shown on the profile. Before each test,
 * TestWork, a fresh local backend and the store are started in that order; after it, the backend
 * and TestWork are stopped again. Results arrive asynchronously, so each outcome is awaited with
 * until before it is asserted.
 */
package com.example.countdown.wxapi

import account.AccountManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import backend.LocalBackend
import com.briverex.ticker.StoreRule
import com.briverex.ticker.TestWork
import com.briverex.ticker.api.result.User
import com.briverex.ticker.ui.account.AccountTesting.register
import com.briverex.ticker.ui.account.AccountTesting.startBackend
import com.briverex.ticker.ui.account.AccountTesting.until
import com.briverex.ticker.ui.account.ProfileActivity
import com.briverex.ticker.ui.account.login.LoginActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    /**
     * Replaced before every test and stopped after it, so no user or binding carries over from one
     * test to the next.
     */
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        TestWork.start()
        backend = startBackend()
        StoreRule.openStore()
    }

    @After
    fun stop() {
        backend.stop()
        TestWork.stop()
    }

    /** WeChat's answer to an authorisation asked with [state]: the callback activity it starts, told of the answer. */
    private fun answer(state: String, code: String): WXEntryActivity {
        // errCode 0 is the SDK's success code, and the code is the one-time value the backend
        // turns into a WeChat user.
        val resp = SendAuth.Resp().apply { errCode = 0; this.state = state; this.code = code }
        // The response reaches the activity twice: through the starting intent's extras and
        // through the direct onResp call below.
        val callback = Robolectric.buildActivity(WXEntryActivity::class.java, Intent().putExtras(Bundle().also { resp.toBundle(it) }))
            .setup().get()
        callback.onResp(resp)
        return callback
    }

    @Test
    fun aWeChatSignInSignsTheUserIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        answer("ticker_login", "c1")
        // Waiting only for the user would pass too early; the login screen must also have
        // finished.
        until { AccountManager.currentUser() != null && login.isFinishing }
        // LocalBackend's wechat/login gives this nick to a WeChat user it has not seen before.
        assertEquals("微信用户", AccountManager.currentUser()!!.nick)
    }

    @Test
    fun aWeChatBindBindsItToTheSignedInUserAndItUnbinds() {
        register(backend, "13800138000", "secret1")
        AccountManager.saveUser(User().apply { id = 1; phone = "13800138000" })
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // The phone appears only once the profile has loaded, so the check that the unbind action
        // is hidden must come after it.
        until { profile.binding.tvPhone.text == "13800138000" }
        assertEquals(View.GONE, profile.binding.tvUnbindWechat.visibility)

        val callback = answer("ticker_bind", "c2")
        until { profile.binding.tvUnbindWechat.visibility == View.VISIBLE }
        // The callback activity closes itself once it has handled the answer.
        assertTrue(callback.isFinishing)

        // Unbinding asks for confirmation, so the dialog's positive button must be clicked before
        // anything changes.
        profile.binding.tvUnbindWechat.performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick()
        until { profile.binding.tvUnbindWechat.visibility == View.GONE }
    }
}
