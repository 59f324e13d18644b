/*
 * Shared base for account screens. loginCall takes the User list returned by Api, signs in the
 * first user through signIn and closes the top dialog in every outcome. signIn records analytics,
 * saves the user with AccountManager, tells Flutter to refresh and posts a sign-in UserEvent.
 */
package com.briverex.ticker.ui.account

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import com.umeng.analytics.MobclickAgent
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.api.result.User
import com.briverex.ticker.flutter.MyFlutterActivity
import com.briverex.ticker.ui.dialog.TopDialogHolder
import org.greenrobot.eventbus.EventBus
import event.UserEvent
import account.AccountManager

abstract class BaseAccountViewModel(application: Application) : AndroidViewModel(application) {

    var loginCall: Api.ResultsCallback<User> = object : Api.ResultsCallback<User> {

        override fun onSuccess(list: List<User>) {
            // A null or empty result only closes the dialog, so no user is saved and no event is
            // posted.
            if (list.isNullOrEmpty()) {
                TopDialogHolder.dismiss()
                return
            }
            // Only the first user is signed in, and any others are ignored.
            val user = list[0]

            signIn(user)
            TopDialogHolder.dismiss()
        }

        override fun onFailure(error: ResultError) {
            kotlin.run {
                Toast.makeText(getApplication(), error.message, Toast.LENGTH_SHORT).show()
            }
            TopDialogHolder.dismiss()
        }
    }

    fun signIn(user: User) {
        MobclickAgent.onEvent(getApplication(), "USER_SIGN_IN")
        MobclickAgent.onProfileSignIn("WeChat", user.id.toString())
        AccountManager.saveUser(user)
        // When channel is null, Flutter gets no refresh, but the remaining sign-in steps still
        // run.
        MyFlutterActivity.channel?.invokeMethod("updateUserData", "")
        EventBus.getDefault().post(UserEvent(UserEvent.signInType(), user))
        TopDialogHolder.dismiss()
    }

    /**
     * Resolves a string resource id through the application context.
     */
    fun Int.getResString(): String {
        return getApplication<Application>().getString(this)
    }
}
