/*
 * Changes a password on UpdatePasswordActivity for a phone registered and signed in at the local
 * backend. A wrong old password must show its error toast and keep the screen open. After only the
 * old field is retyped, a second submit must finish the screen with the changed-password toast.
 */
package com.briverex.ticker.ui.account.update

import android.view.View
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.ui.account.AccountTesting.lastToast
import com.briverex.ticker.ui.account.AccountTesting.register
import com.briverex.ticker.ui.account.AccountTesting.signIn
import com.briverex.ticker.ui.account.AccountTesting.startBackend
import com.briverex.ticker.ui.account.AccountTesting.type
import com.briverex.ticker.ui.account.AccountTesting.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdatePasswordActivityTest {

    @Test
    fun theOldPasswordMustMatch() {
        StoreRule.openStore()
        val backend = startBackend()
        try {
            register(backend, "13500135000", "old111")
            // signIn also stores the returned user in the app, so the screen runs for a signed-in
            // account.
            signIn(backend, "13500135000")
            val activity = Robolectric.buildActivity(UpdatePasswordActivity::class.java).setup().get()
            val root = activity.window.decorView
            // The ids are the layouts; type finds the EditText inside each.
            type(root, R.id.old_password_layout, "wrong")
            type(root, R.id.new_password_layout, "new222")
            type(root, R.id.confirm_password_layout, "new222")
            activity.requireViewById<View>(R.id.submit_button).performClick()
            until { lastToast() == "旧密码错误" }
            assertFalse(activity.isFinishing)

            // The new and confirm fields keep their text, so only the old one is retyped.
            type(root, R.id.old_password_layout, "old111")
            activity.requireViewById<View>(R.id.submit_button).performClick()
            until { activity.isFinishing }
            assertEquals("密码已修改", lastToast())
            assertTrue(activity.isFinishing)
        } finally {
            backend.stop()
        }
    }
}
