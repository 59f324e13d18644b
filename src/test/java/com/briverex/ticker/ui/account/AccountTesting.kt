package com.briverex.ticker.ui.account

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.LocalBackend
import com.briverex.ticker.R
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** What the account screens' tests share: the backend stand-in, a registered user, typing and waiting. */
object AccountTesting {
    private val host = RuntimeEnvironment.getApplication().getString(R.string.server_host)

    fun startBackend(): LocalBackend = LocalBackend.start(host.substringAfterLast(':').toInt())

    /** Registers [phone] with [password] at the backend, as another phone would have. */
    fun register(backend: LocalBackend, phone: String, password: String) {
        val client = OkHttpClient()
        client.newCall(Request.Builder().url("$host/api/v1/sms?phone=$phone").build()).execute().close()
        val form = FormBody.Builder().add("phone", phone).add("password", password).add("code", backend.smsCode(phone)!!).build()
        client.newCall(Request.Builder().url("$host/api/v1/users/register").post(form).build()).execute().close()
    }

    /** Signs [phone] in at the backend by SMS code (the backend's signed-in user), and stores that user in the app. */
    fun signIn(backend: LocalBackend, phone: String) {
        val client = OkHttpClient()
        client.newCall(Request.Builder().url("$host/api/v1/sms?phone=$phone").build()).execute().close()
        val form = FormBody.Builder().add("phone", phone).add("code", backend.smsCode(phone)!!).build()
        client.newCall(Request.Builder().url("$host/api/v1/users/login/sms").post(form).build()).execute().use {
            val data = com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonArray[0]
            account.AccountManager.saveUser(com.briverex.ticker.api.utils.GsonUtil.getGson().fromJson(data, com.briverex.ticker.api.result.User::class.java))
        }
    }

    /** Whether [phone] signs in at the backend with [password]. */
    fun signsInWith(phone: String, password: String): Boolean {
        val form = FormBody.Builder().add("phone", phone).add("password", password).build()
        OkHttpClient().newCall(Request.Builder().url("$host/api/v1/users/login").post(form).build()).execute().use {
            return com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject["code"].asInt == 0
        }
    }

    /** Types [text] into the edit text of the include [includeId] (the first one in it). */
    fun type(root: View, includeId: Int, text: String) {
        val include = root.requireViewById<View>(includeId)
        val edit = if (include is EditText) include else findEdit(include)!!
        edit.setText(text)
    }

    private fun findEdit(view: View): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findEdit(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The text of the toast shown last (ToastUtils' toasts carry it in their view). */
    fun lastToast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast() ?: texts(toast.view).firstOrNull()
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
