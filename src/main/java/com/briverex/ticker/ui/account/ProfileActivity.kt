/*
 * Shows the signed-in account and runs its actions, each as a coroutine on lifecycleScope through
 * the shared request helper, which takes a call, a success handler and optionally an error
 * handler. onCreate sets binding first, because the companion's view helpers write straight to
 * activity.binding. The bind info cached in default SharedPreferences under one key is drawn at
 * once, and the server refresh then replaces it. User changes arrive both through the UserModel
 * LiveData and through EventBus UserEvents, and a GET_USER event starts a fresh refresh.
 */
package com.briverex.ticker.ui.account

import account.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.GsonUtils
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity
import com.briverex.ticker.api.result.BindType
import com.briverex.ticker.api.result.User
import com.briverex.ticker.api.service.MomentApi
import com.briverex.ticker.api.service.SmsApi
import com.briverex.ticker.api.service.UserApi
import com.briverex.ticker.api.service.WeChatApi
import com.briverex.ticker.bean.model.UserModel
import com.briverex.ticker.databinding.ActivityProfileBinding
import com.briverex.ticker.service.LoginStarter
import com.briverex.ticker.service.worker.sync.SyncWorker
import com.briverex.ticker.ui.account.bind.BindPhoneActivity
import com.briverex.ticker.ui.account.update.UpdatePasswordActivity
import com.briverex.ticker.util.ext.request
import com.example.countdown.wxapi.WXApiProvider
import event.UserEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

/**
 * The account page: avatar and nickname (which can be changed), the bound phone and WeChat (which can be unbound, or bound
 * when not), the password change, sync now, deleting the cloud moments and logging out. A pull fetches the user and
 * the bind info from the server again; the bind info is also kept here and shown first when the page opens.
 */
class ProfileActivity : BaseActivity() {
    /**
     * Resolved lazily from Koin on first access. The companion's accessors pass these APIs and the
     * model on to code that only has the activity.
     */
    val userApi: UserApi by inject()
    val momentApi: MomentApi by inject()
    private val smsApi: SmsApi by inject()
    private val weChatApi: WeChatApi by inject()
    val userModel: UserModel by inject()

    /**
     * Set first in onCreate. The companion helpers read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityProfileBinding
    lateinit var editNickDialog: AlertDialog

    /** The signed-in user; null when signed out (the page then closes) */
    var currentUser: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        // Signed out, onCreate returns before any listener, dialog or EventBus registration is set
        // up, which is why onDestroy checks isRegistered.
        currentUser = AccountManager.currentUser()
        if (currentUser == null) {
            finish()
            return
        }
        // Later model updates replace currentUser and redraw; a null value is ignored, so the last
        // user stays on screen.
        userModel.user.observe(this) { user ->
            if (user != null) {
                currentUser = user
                showUser(user)
            }
        }
        showUser(currentUser!!)
        // A bind info cached by an earlier refresh is drawn before the network answers. With
        // nothing saved, readBindInfo returns null and the rows keep their layout defaults.
        readBindInfo()?.let { applyBindInfo(this, it) }

        binding.imgClose.setOnClickListener { finish() }
        binding.imgEditNick.setOnClickListener { showEditNick() }
        binding.tvNick.setOnClickListener { showEditNick() }
        binding.tvUnbindPhone.setOnClickListener { confirm(R.string.profile_unbind_phone_confirm) { unbindPhone() } }
        binding.tvUnbindWechat.setOnClickListener { confirm(R.string.profile_unbind_wechat_confirm) { unbindWeChatAccount() } }
        // A row tap starts binding only while its unbind link is hidden, which applyBindInfo and
        // setWeChatBound decide; once bound, only the unbind link acts. The WeChat row below
        // follows the same rule.
        binding.llPhone.setOnClickListener { if (binding.tvUnbindPhone.visibility != View.VISIBLE) BindPhoneActivity.start(this) }
        binding.llWechat.setOnClickListener { if (binding.tvUnbindWechat.visibility != View.VISIBLE) bindWeChat() }
        binding.llPassword.setOnClickListener { UpdatePasswordActivity.start(this) }
        binding.llSync.setOnClickListener {
            // Enqueues a one-off SyncWorker with default constraints, and WorkManager runs it in
            // the background. The toast reports only that it was queued.
            WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(SyncWorker::class.java))
            showToast(getString(R.string.profile_sync_started))
        }
        binding.llDeleteAccount.setOnClickListener { confirm(R.string.profile_delete_cloud_moments_confirm) { deleteCloudMoments() } }
        binding.llSignOut.setOnClickListener { confirm(R.string.profile_sign_out_confirm) { logout() } }
        binding.refreshLayout.setOnRefreshListener { refresh() }

        // The EditText gets R.id.edit_nick so showEditNick can find it after show. The positive
        // button's null listener is replaced there, so a refused nick leaves the dialog open.
        editNickDialog = AlertDialog.Builder(this)
            .setTitle(R.string.profile_edit_nick)
            .setView(EditText(this).apply { id = R.id.edit_nick; isSingleLine = true })
            .setPositiveButton(R.string.confirm, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // Registered only after the views exist, so a GET_USER event that calls refresh always
        // finds binding set.
        EventBus.getDefault().register(this)
        refresh()
    }

    override fun onDestroy() {
        // Guarded because a signed-out start returns from onCreate before register is reached.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** The account changed on the server (e.g. WeChat was bound): fetch it again */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: UserEvent) {
        // Other event types are ignored. BindPhoneViewModel posts GET_USER after binding, so this
        // page reloads while it still sits in the back stack.
        if (event.type == UserEvent.GET_USER) refresh()
    }

    private fun showUser(user: User) {
        // Falls back to the phone when there is no nick.
        binding.tvNick.text = user.nick ?: user.phone
        // A null needSetPassword counts as false, so the row offers a change.
        binding.tvPassword.setText(if (user.needSetPassword == true) R.string.profile_set_password else R.string.profile_update_password)
    }

    /** Fetches the user and the bind info from the server again */
    private fun refresh() {
        // The spinner is switched on here, so refreshes started from code (onCreate, events,
        // unbind) show it too.
        setLoading(this, true)
        lifecycleScope.launch {
            // The bind info is fetched only after the user request has returned, and the spinner
            // stops only after both.
            request({ LoadProfileCoroutine(this@ProfileActivity) }, UserUpdateCallback(this@ProfileActivity))
            request({ fetchBindInfo(this@ProfileActivity) }, BindInfoCallback(this@ProfileActivity))
            setLoading(this@ProfileActivity, false)
        }
    }

    private fun showEditNick() {
        editNickDialog.show()
        // Looked up after show, because AlertDialog builds its content on show; before that the
        // lookup gives null and the !! would throw.
        val edit = editNickDialog.findViewById<EditText>(R.id.edit_nick)!!
        edit.setText(currentUser?.nick)
        // Set again on every show, replacing the previous listener, so the closure always uses the
        // current field.
        editNickDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // Trimmed first, so "   " counts as empty and is refused.
            val nick = edit.text.toString().trim()
            if (nick.isEmpty()) {
                showToast(getString(R.string.profile_nick_empty))
                return@setOnClickListener
            }
            lifecycleScope.launch {
                request({ UpdateNickCoroutine(this@ProfileActivity, nick) }, ApplyNickCallback(this@ProfileActivity, nick)) {
                    showToast(it.message)
                }
            }
        }
    }

    private fun unbindPhone() {
        // The result of unbindPhoneRequest goes to ShowResultCoroutine; onRequestSucceeded is the
        // member here that hides this loading.
        showLoading()
        lifecycleScope.launch { ShowResultCoroutine(this@ProfileActivity, unbindPhoneRequest(this@ProfileActivity)) }
    }

    private fun unbindWeChatAccount() {
        lifecycleScope.launch {
            request({ unbindWeChat(this@ProfileActivity) }, UnbindCallback(this@ProfileActivity)) { showToast(it.message) }
        }
    }

    /** Asks WeChat for an authorisation to bind; WXEntryActivity (state ticker_bind) hands it to the server */
    private fun bindWeChat() {
        // Only a false result is handled here. The page sees a new binding only through a GET_USER
        // event or a manual pull.
        if (!WXApiProvider.authorize(this, "ticker_bind")) showToast(getString(R.string.wechat_not_installed))
    }

    /** Deletes all moments kept in the cloud (those on this phone stay) */
    private fun deleteCloudMoments() {
        // The loading stays up across both requests and is dismissed once on each exit: in done
        // after deletion, or in either error handler.
        showLoading()
        lifecycleScope.launch {
            // The list is fetched first because the delete call is given the moments themselves.
            // Null data gives an empty list, so the toast's count can be 0.
            request({ momentApi.getMoments() }, { result ->
                val moments = result.data.orEmpty()
                val done = {
                    dismissLoading()
                    showToast(getString(R.string.profile_cloud_moments_deleted, moments.size))
                }
                lifecycleScope.launch {
                    request({ DeleteMomentsCoroutine(this@ProfileActivity, moments) }, DeleteMomentsSuccess(done), DeleteMomentsError { dismissLoading() })
                }
            }, DeleteMomentsError { dismissLoading() })
        }
    }

    /** Tells the server to log out (logs out even when that fails), clears the account and bind info here and closes the page */
    private fun logout() {
        lifecycleScope.launch {
            // The steps below run after request returns, whether it succeeded or failed.
            request({ logoutCoroutine(this@ProfileActivity) }, LogoutSuccess, LogoutError)
            userModel.updateUser(null)
            // A null value removes the key, so the next account does not see this one's phone and
            // WeChat on its first draw.
            saveBindInfoJson(this@ProfileActivity, null)
            finish()
        }
    }

    private fun confirm(messageRes: Int, action: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(messageRes)
            .setPositiveButton(R.string.confirm) { _, _ -> action() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun readBindInfo(): List<BindType>? {
        val json = PreferenceManager.getDefaultSharedPreferences(this).getString(KEY_BIND_INFO, null) ?: return null
        // The token's type carries the generic List<BindType>, which erasure would otherwise hide
        // from Gson.
        return GsonUtils.fromJson<List<BindType>>(json, BindTypeListToken().type)
    }

    fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** An unbind request succeeded: hides the loading and, when [refresh], fetches the bind info again */
    fun onRequestSucceeded(refresh: Boolean) {
        // Called with false when only the loading needs hiding, and with true when the shown bind
        // info is stale.
        dismissLoading()
        if (refresh) refresh()
    }

    companion object {
        private const val KEY_BIND_INFO = "profile_bind_info"

        /** Opens the account page; signed out, the sign-in first */
        fun start(activity: Activity) {
            // Checked at tap time, so a signed-out user goes to sign-in instead of opening a page
            // that would finish at once.
            if (AccountManager.currentUser() == null) {
                LoginStarter().startLogin(activity)
            } else {
                activity.startActivity(Intent(activity, ProfileActivity::class.java))
            }
        }

        /** Keeps the bind info the server gave (JSON); null clears it */
        fun saveBindInfoJson(context: Context, json: String?) {
            // apply writes asynchronously. Null removes the key, so readBindInfo returns null on
            // the next open.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_BIND_INFO, json).apply()
        }

        /** Shows the bound phone and WeChat */
        fun applyBindInfo(activity: ProfileActivity, binds: List<BindType>) {
            // Only the first phone entry is shown, and any WECHAT entry marks WeChat as bound. An
            // empty list shows both as unbound, with the unbind links hidden.
            val phone = binds.firstOrNull { it.type == BindType.PHONE }
            activity.binding.tvPhone.text = phone?.account ?: activity.getString(R.string.profile_unbound)
            activity.binding.tvUnbindPhone.visibility = if (phone != null) View.VISIBLE else View.GONE
            setWeChatBound(activity, binds.any { it.type == BindType.WECHAT })
        }

        fun setWeChatBound(activity: ProfileActivity, bound: Boolean) {
            activity.binding.tvWechat.setText(if (bound) R.string.profile_bound else R.string.profile_unbound)
            activity.binding.tvUnbindWechat.visibility = if (bound) View.VISIBLE else View.GONE
        }

        fun setLoading(activity: ProfileActivity, loading: Boolean) {
            activity.binding.refreshLayout.isRefreshing = loading
        }

        /**
         * getSmsApi gives outside code the private smsApi.
         */
        fun userApiOf(activity: ProfileActivity): UserApi = activity.userApi

        fun userModelOf(activity: ProfileActivity): UserModel = activity.userModel

        fun getSmsApi(activity: ProfileActivity): SmsApi = activity.smsApi

        fun weChatApiOf(activity: ProfileActivity): WeChatApi = activity.weChatApi
    }
}
