/*
 * Handles the payment result that the WeChat SDK delivers to this activity. onCreate reads the
 * command type from the intent extras and passes the intent to the shared API from WXApiProvider,
 * which then calls onReq or onResp on this activity. For a type-5 response with error code 0, it
 * shows a loading dialog and fetches premium info in a coroutine. It then posts that info over
 * EventBus, stores the user and closes. Every other outcome closes at once, with a toast for code
 * -2.
 */
package com.example.countdown.wxapi

import account.AccountManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.example.countdown.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.briverex.ticker.api.service.PremiumApi
import com.briverex.ticker.ui.dialog.LoadingDialogFragment
import com.briverex.ticker.util.AppSettings
import com.briverex.ticker.util.ext.request
import event.PremiumEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    companion object {
        private const val TAG = "WX ENTRY"
    }

    /**
     * Holds the command type read in onCreate; it is only logged, and -1 means the extra was
     * absent.
     */
    private var type = -1
    private val KEY_TYPE = "_wxapi_command_type"
    private val KEY_STATE = "_wxapi_sendauth_resp_state"
    private val KEY_TOKEN = "_wxapi_sendauth_resp_token"
    private val KEY_TRANSACTION = "_wxapi_baseresp_transaction"

    private val premiumApi: PremiumApi by inject()

    /**
     * Runs on the main thread, so the request callbacks can show toasts and touch the dialog
     * directly.
     */
    private val mainScope = MainScope()
    private val loadingDialogFragment = LoadingDialogFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.i("WX onCreate")
        super.onCreate(savedInstanceState)

        // The activity must be started with extras; with none, the non-null assertion throws
        // before the SDK sees the intent.
        val bundle = intent.extras!!
        type = bundle.getInt(KEY_TYPE, -1)
        LogUtils.i("WX Command Type:%d", type)
        // The SDK parses the intent and calls back onReq or onResp on this activity.
        WXApiProvider.provide(this).handleIntent(intent, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a premium fetch still running if the activity is destroyed before it finishes.
        mainScope.cancel()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    // 微信发送的请求将回调到onReq方法
    override fun onReq(baseReq: BaseReq) {
        LogUtils.i("WX onReq")
    }

    //发送到微信请求的响应结果将回调到 onResp 方法
    override fun onResp(baseResp: BaseResp) {
        Log.d(TAG, "WX onResp")
        Log.d(TAG, "onResp,errCode=")
        if (baseResp.type == 5) {
            when (baseResp.errCode) {
                0 -> {
                    // Read before the coroutine starts; the success handler stores this same user.
                    val user = AccountManager.currentUser()
                    // 显示对话框
                    loadingDialogFragment.show(supportFragmentManager, "LOADING")
                    // 拉取会员信息，完成后关闭页面
                    mainScope.launch {
                        request({premiumApi.getPremiumInfo()}, { response ->
                            EventBus.getDefault().post(
                                PremiumEvent(
                                    PremiumEvent.getWPayId(),
                                    response.data[0]
                                )
                            )
                            Toast.makeText(
                                this@WXPayEntryActivity,
                                R.string.thanks_for_your_support,
                                Toast.LENGTH_SHORT
                            ).show()
                            AppSettings.updateUser(this@WXPayEntryActivity, user!!)
                        }, {
                            Toast.makeText(this@WXPayEntryActivity, it.message, Toast.LENGTH_SHORT)
                                .show()
                        })
                        // These run after request returns, so they are reached on both
                        // the success and the error path.
                        loadingDialogFragment.dismiss()
                        finish()
                    }
                    // Returns early so the finish below is skipped; the coroutine closes the
                    // activity after the fetch.
                    return
                }
                -2 -> {
                    Toast.makeText(this, R.string.cancel_pay, Toast.LENGTH_SHORT).show()
                }
                else -> {
                }
            }
            finish()
        } else {
            finish()
        }
    }


}
