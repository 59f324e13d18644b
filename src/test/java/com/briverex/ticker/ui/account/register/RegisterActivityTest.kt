/*
 * Drives the registration screen against a local backend. One test sends a code, watches the
 * resend button count down, registers and checks that a sync was scheduled. The other enters bad
 * input and checks that the screen refuses it. fill types all four fields at once; a field left
 * unchanged is typed again with its current value.
 */
package com.briverex.ticker.ui.account.register

import account.AccountManager
import android.view.View
import android.widget.TextView
import backend.LocalBackend
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.TestWork
import com.briverex.ticker.service.worker.sync.SyncWorker
import com.briverex.ticker.ui.account.AccountTesting.lastToast
import com.briverex.ticker.ui.account.AccountTesting.signsInWith
import com.briverex.ticker.ui.account.AccountTesting.startBackend
import com.briverex.ticker.ui.account.AccountTesting.type
import com.briverex.ticker.ui.account.AccountTesting.until
import com.briverex.ticker.ui.dialog.TopDialogHolder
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

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = startBackend()
        StoreRule.openStore()
    }

    @After
    fun stop() {
        backend.stop()
        // The first test starts TestWork, so it is stopped here whatever the test's outcome.
        TestWork.stop()
    }

    private fun fill(activity: RegisterActivity, phone: String, code: String, password: String, password2: String) {
        val root = activity.window.decorView
        type(root, R.id.phone_input, phone)
        type(root, R.id.code_input, code)
        type(root, R.id.password_input, password)
        type(root, R.id.confirm_password_input, password2)
    }

    @Test
    fun registrationCountsDownBeforeAResendAndSignsIn() {
        // TestWork is started before the screen opens, so the sync work scheduled after sign-in
        // can be looked up by tag.
        val work = TestWork.start()
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val button = activity.requireViewById<TextView>(R.id.button_view)
        type(activity.window.decorView, R.id.phone_input, "13900139000")
        button.performClick()
        // Waiting for both the code and a disabled button keeps the label check below from reading
        // the text shown before the countdown began.
        until { backend.smsCode("13900139000") != null && !button.isEnabled }
        // The countdown starts at 60 seconds, and the full label is checked next.
        until { button.text.startsWith("60") }
        assertFalse(button.isEnabled)
        assertEquals("60秒后重发", button.text.toString())

        fill(activity, "13900139000", backend.smsCode("13900139000")!!, "abc123", "abc123")
        activity.requireViewById<View>(R.id.submit_button).performClick()
        // The test waits for a stored user and for the screen closing, since both follow a
        // successful registration.
        until { AccountManager.currentUser() != null && activity.isFinishing }
        assertEquals("13900139000", AccountManager.currentUser()!!.phone)
        // The password is checked by a direct login at the backend.
        assertTrue(signsInWith("13900139000", "abc123"))
        // At least one work entry tagged with SyncWorker's class name must exist after
        // registration.
        assertFalse(work.getWorkInfosByTag(SyncWorker::class.java.name).get().isEmpty())
    }

    @Test
    fun inputErrorsAreRefused() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val submit = activity.requireViewById<View>(R.id.submit_button)
        // A four-digit number fails the phone check before anything is sent to the server.
        fill(activity, "1234", "123456", "abc123", "abc123")
        submit.performClick()
        assertEquals("手机号码不正确", lastToast())

        // A valid number with mismatched passwords is refused by the confirmation check.
        fill(activity, "13900139000", "123456", "abc123", "abc124")
        submit.performClick()
        assertEquals("两次密码不一致", lastToast())

        // a code the server did not send
        activity.requireViewById<TextView>(R.id.button_view).performClick()
        until { backend.smsCode("13900139000") != null }
        // Picks a six-digit code that differs from the one the backend sent, whatever that code
        // is.
        val wrong = if (backend.smsCode("13900139000") == "000000") "111111" else "000000"
        fill(activity, "13900139000", wrong, "abc123", "abc123")
        submit.performClick()
        // The top dialog is gone once the server has answered; the user stays null and the screen
        // stays open.
        until { TopDialogHolder.dialog == null }
        assertNull(AccountManager.currentUser())
        assertFalse(activity.isFinishing)
    }
}
