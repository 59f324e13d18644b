/*
 * Keeps one WeChat API object for the process, made on the first provide call and reused after
 * that, and sends sign-in authorisation requests through it.
 */
package com.example.countdown.wxapi

import android.content.Context
import com.example.countdown.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The WeChat SDK's entry for this app (R.string.wechat_app_id), registered with WeChat when first
 * made: sign-in, binding and payment requests go through it, and the callbacks hand their intents to it.
 */
object WXApiProvider {
    private var api: IWXAPI? = null

    fun provide(context: Context): IWXAPI {
        // Built from the application context, so the cached object is never given an Activity. The
        // app id is registered only once, when the object is first made.
        return api ?: WXAPIFactory.createWXAPI(context.applicationContext, context.getString(R.string.wechat_app_id), true).also {
            it.registerApp(context.getString(R.string.wechat_app_id))
            api = it
        }
    }

    /**
     * Asks WeChat for an authorisation of the user's info; WXEntryActivity gets the answer with [state]
     * (ticker_login or ticker_bind). False when WeChat is not installed, so nothing was asked.
     */
    fun authorize(context: Context, state: String): Boolean {
        val api = provide(context)
        // Even when this returns false, the API object has been made and cached by provide.
        if (!api.isWXAppInstalled) return false
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            this.state = state
        })
        return true
    }
}
