/*
 * Signs one phone in at the backend and in the app, then binds a second number on
 * BindPhoneActivity. It requests a code, types the code the backend recorded and submits; the
 * stored user must then carry the new number.
 */
package com.briverex.ticker.ui.account.bind

import account.AccountManager
import android.view.View
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.ui.account.AccountTesting.signIn
import com.briverex.ticker.ui.account.AccountTesting.startBackend
import com.briverex.ticker.ui.account.AccountTesting.type
import com.briverex.ticker.ui.account.AccountTesting.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindPhoneActivityTest {

    @Test
    fun theSignedInUserTakesTheNumber() {
        StoreRule.openStore()
        val backend = startBackend()
        try {
            signIn(backend, "13400134000")
            val activity = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
            val root = activity.window.decorView
            type(root, R.id.phone_input, "13400134001")
            activity.requireViewById<View>(R.id.button_view).performClick()
            // The code request is asynchronous; a recorded code for the new number shows the
            // request reached the backend.
            until { backend.smsCode("13400134001") != null }
            type(root, R.id.code_input, backend.smsCode("13400134001")!!)
            activity.requireViewById<View>(R.id.btn_submit).performClick()
            // The activity finishing marks the bind as done before the stored user is checked.
            until { activity.isFinishing }
            assertEquals("13400134001", AccountManager.currentUser()!!.phone)
        } finally {
            backend.stop()
        }
    }
}
