/*
 * Resets a registered phone's password on ForgotActivity with a code from the backend. The two
 * password fields are first filled differently, which must raise the mismatch toast and store no
 * user. After the new password is retyped to match, submitting must sign the phone in and finish
 * the screen.
 */
package com.briverex.ticker.ui.account.forgot

import account.AccountManager
import android.view.View
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.ui.account.AccountTesting.lastToast
import com.briverex.ticker.ui.account.AccountTesting.register
import com.briverex.ticker.ui.account.AccountTesting.startBackend
import com.briverex.ticker.ui.account.AccountTesting.type
import com.briverex.ticker.ui.account.AccountTesting.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgotActivityTest {

    @Test
    fun aNewPasswordByCodeSignsIn() {
        StoreRule.openStore()
        val backend = startBackend()
        try {
            register(backend, "13600136000", "old111")
            val activity = Robolectric.buildActivity(ForgotActivity::class.java).setup().get()
            val root = activity.window.decorView
            type(root, R.id.account_input, "13600136000")
            activity.requireViewById<View>(R.id.button_view).performClick()
            until { backend.smsCode("13600136000") != null }
            type(root, R.id.code_input, backend.smsCode("13600136000")!!)
            // Confirm is typed first and differs from the new password, so only the match check
            // can stop the submit.
            type(root, R.id.confirm_password_input, "new222")
            type(root, R.id.new_password_input, "new333")
            // title_text is the view tapped to submit on this screen.
            activity.requireViewById<View>(R.id.title_text).performClick()
            // The mismatch toast shows within the click, so no wait is needed.
            assertEquals("两次密码不一致", lastToast())
            assertNull(AccountManager.currentUser())

            type(root, R.id.new_password_input, "new222")
            activity.requireViewById<View>(R.id.title_text).performClick()
            until { AccountManager.currentUser() != null && activity.isFinishing }
            assertEquals("13600136000", AccountManager.currentUser()!!.phone)
        } finally {
            backend.stop()
        }
    }
}
