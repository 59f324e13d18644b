/*
 * Drives the bind-phone screen against a local backend. bind types a number, asks for a code,
 * waits until the backend holds that code, types it in, adds a password if one is given, and
 * submits. The user is signed in first through AccountTesting.signIn, so the bind applies to a
 * stored account.
 */
package com.briverex.ticker.ui.account.bind

import account.AccountManager
import android.view.View
import backend.LocalBackend
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.ui.account.AccountTesting.signIn
import com.briverex.ticker.ui.account.AccountTesting.signsInWith
import com.briverex.ticker.ui.account.AccountTesting.startBackend
import com.briverex.ticker.ui.account.AccountTesting.type
import com.briverex.ticker.ui.account.AccountTesting.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindPhoneActivityTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        StoreRule.openStore()
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    /** Binds [phone] on the screen with the code the backend sent, and [password] when the screen asks for one. */
    private fun bind(phone: String, password: String? = null) {
        // AccountTesting's until gives up silently after 10 seconds, so a step that never finishes
        // shows up as a failed assertion later in the test.
        val activity = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        val root = activity.window.decorView
        type(root, R.id.phone_input, phone)
        activity.requireViewById<View>(R.id.button_view).performClick()
        // The code is read back from the backend, so the click must have reached the server before
        // typing can go on.
        until { backend.smsCode(phone) != null }
        type(root, R.id.code_input, backend.smsCode(phone)!!)
        password?.let { type(root, R.id.password_input, it); type(root, R.id.confirm_password_input, it) }
        activity.requireViewById<View>(R.id.btn_submit).performClick()
        // The screen finishing is the sign that submit completed.
        until { activity.isFinishing }
    }

    @Test
    fun theSignedInUserTakesTheNumber() {
        signIn(backend, "13400134000")
        // The bound number differs from the sign-in number, so the assertion can only pass if the
        // stored user was updated.
        bind("13400134001")
        assertEquals("13400134001", AccountManager.currentUser()!!.phone)
    }

    @Test
    fun aUserWithoutAPasswordSetsOneWithTheNumber() {
        signIn(backend, "13400134000")
        // needSetPassword is forced on the stored user so the screen asks for a password along
        // with the number.
        AccountManager.saveUser(AccountManager.currentUser()!!.apply { needSetPassword = true })
        bind("13400134001", "abc123")
        // Success is checked by a password login at the backend with the new number, not through
        // the app's state.
        assertTrue(signsInWith("13400134001", "abc123"))
    }
}
