/*
 * Drives ProfileActivity against the local backend with one registered phone, which the app also
 * holds as its signed-in user. open builds the screen and waits for the phone row to fill. confirm
 * presses the positive button of the latest AlertDialog, for the steps that ask first. One test
 * changes the nick, unbinds the phone and signs out in turn on the same screen. The other seeds
 * two moments on the server and checks that the delete-account action empties them.
 */
package com.briverex.ticker.ui.account

import account.AccountManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import backend.LocalBackend
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.TestWork
import com.briverex.ticker.api.result.User
import com.briverex.ticker.ui.account.AccountTesting.register
import com.briverex.ticker.ui.account.AccountTesting.startBackend
import com.briverex.ticker.ui.account.AccountTesting.until
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class ProfileActivityTest {
    private val host = RuntimeEnvironment.getApplication().getString(R.string.server_host)
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        TestWork.start()
        backend = startBackend()
        StoreRule.openStore()
        // a user of the phone signed in (at the backend and here)
        register(backend, PHONE, "secret1")
        // The stored nick differs from the one asserted on screen, so the first check shows the
        // screen takes the user from the server.
        AccountManager.saveUser(User().apply { id = 1; phone = PHONE; nick = "旧昵称" })
    }

    @After
    fun stop() {
        backend.stop()
        TestWork.stop()
    }

    private fun open(): ProfileActivity {
        val page = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // The phone row filling is the sign that the user load has finished.
        until { page.binding.tvPhone.text == PHONE }
        return page
    }

    /** Confirms the dialog that asks first. */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work the confirm click posted to the main looper before the caller starts
        // polling.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheUserChangesTheNickUnbindsThePhoneAndLogsOut() {
        val page = open()
        assertEquals("用户8000", page.binding.tvNick.text.toString())

        page.binding.imgEditNick.performClick()
        page.editNickDialog.findViewById<EditText>(R.id.edit_nick)!!.setText("小红")
        page.editNickDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { page.binding.tvNick.text.toString() == "小红" }
        assertEquals("小红", AccountManager.currentUser()!!.nick)

        page.binding.tvUnbindPhone.performClick()
        confirm()
        // The unbind row hiding marks the unbind call as done; the phone row then shows the
        // unbound text.
        until { page.binding.tvUnbindPhone.visibility == View.GONE }
        assertEquals(page.getString(R.string.profile_unbound), page.binding.tvPhone.text.toString())

        page.binding.llSignOut.performClick()
        confirm()
        until { page.isFinishing }
        // Signing out clears both the user and the premium state.
        assertNull(AccountManager.currentUser())
        assertNull(AccountManager.premium())
    }

    @Test
    fun deletesTheCloudMoments() {
        val client = OkHttpClient()
        val moments = """[{"uuid":"a","name":"考试"},{"uuid":"b","name":"生日"}]""".toRequestBody("application/json".toMediaType())
        // Seeds two moments straight on the server, so the delete toast below must report a count
        // of 2.
        client.newCall(Request.Builder().url("$host/api/v1/moments").post(moments).build()).execute().close()
        val page = open()

        page.binding.llDeleteAccount.performClick()
        confirm()
        until { ShadowToast.getTextOfLatestToast() == page.getString(R.string.profile_cloud_moments_deleted, 2) }
        val left = client.newCall(Request.Builder().url("$host/api/v1/moments").build()).execute().use { it.body!!.string() }
        // Deleted means the server's list answer now carries an empty data array.
        assertEquals(true, left.contains("\"data\":[]"))
    }

    companion object {
        const val PHONE = "13800138000"
    }
}
