/*
 * Signs in on LoginActivity with a phone registered at the local backend. login types both fields,
 * waits for the login button to become enabled and taps it. The right password must store the
 * user, finish the screen and queue work tagged with SyncWorker's class name. A wrong one must
 * show the error toast and leave the screen open with no user.
 */
package com.briverex.ticker.ui.account.login

import account.AccountManager
import android.view.View
import backend.LocalBackend
import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.TestWork
import com.briverex.ticker.service.worker.sync.SyncWorker
import com.briverex.ticker.ui.account.AccountTesting.register
import com.briverex.ticker.ui.account.AccountTesting.startBackend
import com.briverex.ticker.ui.account.AccountTesting.type
import com.briverex.ticker.ui.account.AccountTesting.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = startBackend()
        StoreRule.openStore()
    }

    @After
    fun stop() {
        backend.stop()
        TestWork.stop()
    }

    private fun login(phone: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(activity.window.decorView, R.id.include_account_input, phone)
        type(activity.window.decorView, R.id.include_login_password, password)
        // Waits until the screen enables the login button for the typed fields before tapping it.
        until { activity.requireViewById<View>(R.id.btn_login).isEnabled }
        activity.requireViewById<View>(R.id.btn_login).performClick()
        return activity
    }

    @Test
    fun signInByPasswordStoresTheUserAndStartsASync() {
        // TestWork is started before the login so the queued work can be read from work below.
        val work = TestWork.start()
        // Registered first, since the login is checked against the backend's users.
        register(backend, "13800138000", "secret1")
        val activity = login("13800138000", "secret1")
        until { AccountManager.currentUser() != null && activity.isFinishing }

        assertEquals("13800138000", AccountManager.currentUser()!!.phone)
        assertTrue(activity.isFinishing)
        assertFalse(work.getWorkInfosByTag(SyncWorker::class.java.name).get().isEmpty())
    }

    @Test
    fun wrongPasswordIsRefused() {
        register(backend, "13800138000", "secret1")
        val activity = login("13800138000", "wrong")
        // Waits for any toast to appear, then checks its text.
        until { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast())
        assertNull(AccountManager.currentUser())
        assertFalse(activity.isFinishing)
    }
}
