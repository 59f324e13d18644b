/*
 * Receives WeChat SDK replies and turns a successful auth reply into either a sign-in or an
 * account binding. onResp reads the command type, state and token from the current intent's
 * extras. Share replies go back to the parent class. Auth replies with the login state start a
 * coroutine on mainScope that calls WeChatApi.login, and those with the bind state call
 * UserApi.bindWechat. Results reach the rest of the app as UserEvent posts on the default
 * EventBus, and mainScope is cancelled in onDestroy.
 */
package com.example.countdown.wxapi

import android.content.Intent
import android.widget.Toast
import com.blankj.utilcode.util.LogUtils
import com.example.countdown.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.weixin.view.WXCallbackActivity
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.UserApi
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.api.result.enums.ClientType
import com.briverex.ticker.api.service.WeChatApi
import com.briverex.ticker.util.ext.request
import event.UserEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

class WXEntryActivity : WXCallbackActivity() {
    private val mWeChatApi: WeChatApi by inject()
    /**
     * Keys of the intent extras that onResp reads.
     */
    private val KEY_TYPE = "_wxapi_command_type"
    private val KEY_STATE = "_wxapi_sendauth_resp_state"
    private val KEY_TOKEN = "_wxapi_sendauth_resp_token"
    private val mainScope = MainScope()
    /**
     * Set from the extras on each ERR_OK reply, and left at -1 when that extra is missing, so it
     * matches neither TYPE_LOGIN nor TYPE_SHARE.
     */
    private var type = -1

    companion object {
        private const val TAG = "WX ENTRY"

        const val TYPE_LOGIN = 1
        const val TYPE_SHARE = 2
    }

    //绑定微信登录账号
    private fun bindWeChatAccount(intent: Intent, code: String?) {
        LogUtils.d("绑定开始")
        // Both callbacks call finish, so the activity closes whether binding succeeds or fails; on
        // success, GET_USER asks listeners to reload the user.
        UserApi.getInstance().bindWechat(this, code, object : Api.ResultsCallback<Any> {
            override fun onFailure(error: ResultError) {
                Toast.makeText(application, error.message, Toast.LENGTH_SHORT).show()
                finish()
            }

            override fun onSuccess(list: MutableList<Any>) {
                EventBus.getDefault().post(UserEvent(UserEvent.GET_USER))
                LogUtils.d("绑定成功")
                finish()
            }
        })
    }

    //通过微信登录，获取用户信息
    private fun login(intent: Intent, code: String?) {
        LogUtils.i(intent.extras.toString())
        // Runs in mainScope so that onDestroy cancels a pending request. A null code is sent as an
        // empty string, and only the first returned user is used, so an empty list posts no event.
        mainScope.launch {
            request(
                    action = { mWeChatApi.login(code.orEmpty(), ClientType.ANDROID) },
                    success = {
                        it.data.firstOrNull()?.let { user ->
                            MobclickAgent.onEvent(application, "USER_SIGN_IN")
                            MobclickAgent.onProfileSignIn("WeChat", user.id.toString())
                            EventBus.getDefault().post(UserEvent(UserEvent.LOGIN, user))
                        }
                    }
            )
        }
    }

    override fun onResp(baseResp: BaseResp) {
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                Toast.makeText(this, R.string.denied_auth, Toast.LENGTH_SHORT).show()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                Toast.makeText(this, R.string.cancel_login, Toast.LENGTH_SHORT).show()
                EventBus.getDefault().post(UserEvent(UserEvent.WECHAT_CANCEL))
            }
            BaseResp.ErrCode.ERR_OK -> {
                intent.run {
                    // extras!! throws if the intent carries no extras.
                    this@WXEntryActivity.type = extras!!.getInt(KEY_TYPE, -1)

                    // Share replies are handled wholly by the parent class.
                    if (this@WXEntryActivity.type == TYPE_SHARE) {
                        super.onResp(baseResp)
                        return
                    }

                    val state = extras!!.getString(KEY_STATE)
                    val token = extras!!.getString(KEY_TOKEN)

                    // Only a mask or null is logged, never the token itself.
                    LogUtils.d("WeChat OAuth:state-%s,code-%s", state, if (token == null) null else "***")

                    // A state matching neither value leaves the reply unhandled.
                    if (state == "ticker_login")
                        login(intent = this, code = token)

                    if (state == "ticker_bind")
                        bindWeChatAccount(intent = this, code = token)
                }
                // Returning here skips the summary log below, so that log runs only for codes
                // other than ERR_OK.
                return
            }
            else -> {
                Toast.makeText(this, baseResp.errStr, Toast.LENGTH_SHORT).show()
            }
        }

        LogUtils.d(
                "WechatLogin:openId-%s,type-%s,errStr-%s,code-%s",
                baseResp.openId, baseResp.type, baseResp.errStr, baseResp.errCode
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops any login coroutine still running after the activity is destroyed.
        mainScope.cancel()
    }
}
