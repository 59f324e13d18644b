/*
 * Base for the sign-in screens: each stays registered with EventBus for its whole life, so every
 * screen in the sign-in stack finishes together once any of them signs a user in.
 */
package com.briverex.ticker.ui.account

import android.os.Bundle
import com.briverex.ticker.activity.BaseActivity
import event.UserEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A screen on the way to signing in (password, SMS code, registration, forgotten password): it closes once a user is
 * signed in and stored, wherever that happened.
 */
abstract class SignInActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onUserEvent(event: UserEvent) {
        // Subclasses that override this must pass unhandled events to super, or they stay open.
        if (event.type == UserEvent.signInType()) finish()
    }
}
