/*
 * Signs in on CodeLoginActivity with an SMS code from the local backend. The private signIn asks
 * for a code, waits for the backend to record it, types what the code function makes of it and
 * taps next. The identity function gives the right code; any other mapping gives a wrong one.
 * TestWork is started only where queued work is checked, but it is stopped after every test.
 */
package com.briverex.ticker.ui.account.login

import account.AccountManager
import android.view.View
import backend.LocalBackend
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.TestWork
import com.briverex.ticker.service.worker.sync.SyncWorker
import com.briverex.ticker.ui.account.AccountTesting.lastToast
import com.briverex.ticker.ui.account.AccountTesting.startBackend
import com.briverex.ticker.ui.account.AccountTesting.type
import com.briverex.ticker.ui.account.AccountTesting.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CodeLoginActivityTest {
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

    /** Asks for a code for [phone], then signs in with the code [code] makes of the one sent. */
    private fun signIn(phone: String, code: (String) -> String): CodeLoginActivity {
        val activity = Robolectric.buildActivity(CodeLoginActivity::class.java).setup().get()
        type(activity.window.decorView, R.id.include_phone_input, phone)
        activity.requireViewById<View>(R.id.button_view).performClick()
        // The send is asynchronous; waiting keeps the !! on the next line from throwing.
        until { backend.smsCode(phone) != null }
        type(activity.window.decorView, R.id.include_code_input, code(backend.smsCode(phone)!!))
        activity.requireViewById<View>(R.id.btn_next).performClick()
        return activity
    }

    @Test
    fun signInBySmsCodeStoresTheUserAndStartsASync() {
        val work = TestWork.start()
        val activity = signIn("13700137000") { it }
        until { AccountManager.currentUser() != null && activity.isFinishing }

        assertEquals("13700137000", AccountManager.currentUser()!!.phone)
        // The sign-in must have queued work tagged with SyncWorker's class name.
        assertFalse(work.getWorkInfosByTag(SyncWorker::class.java.name).get().isEmpty())
    }

    @Test
    fun wrongCodeIsRefused() {
        // Always differs from the sent code: a sent 000000 gives 111111, and any other code gives
        // 000000.
        val activity = signIn("13700137000") { if (it == "000000") "111111" else "000000" }
        until { lastToast() == "验证码错误" }

        assertEquals("验证码错误", lastToast())
        assertNull(AccountManager.currentUser())
        // A refused code leaves the screen open and no user stored.
        assertFalse(activity.isFinishing)
    }
}
