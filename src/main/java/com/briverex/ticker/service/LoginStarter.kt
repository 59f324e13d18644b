/*
 * Implements the login hook by launching LoginActivity from the activity passed in, with no extras
 * or flags.
 */
package com.briverex.ticker.service

import android.app.Activity
import android.content.Intent
import com.briverex.ticker.ui.account.login.LoginActivity
import login.LoginHandler

class LoginStarter : LoginHandler {

    override fun startLogin(context: Activity) {
        val intent = Intent(context, LoginActivity::class.java)
        context.startActivity(intent)
    }
}
