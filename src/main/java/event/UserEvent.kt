/*
 * Pairs an integer type code with an optional user. The codes are distinct constants from 1 to 4,
 * and SIGNED_IN is also reachable through signInType.
 */
package event

import com.briverex.ticker.api.result.User

/**
 * An EventBus message about the account; type says what happened, user is the user it concerns (if any).
 * LOGIN: WeChat answered a sign-in with this user, still to be signed in; signInType(): the user is now signed in
 * and stored; GET_USER: the account changed on the server (e.g. WeChat bound), fetch it again; WECHAT_CANCEL: the
 * WeChat sign-in was cancelled.
 */
class UserEvent(val type: Int, val user: User? = null) {
    companion object {
        const val LOGIN = 1
        const val GET_USER = 2
        const val WECHAT_CANCEL = 3
        /**
         * Returned by signInType, which JvmStatic exposes to Java as a static method of UserEvent.
         */
        const val SIGNED_IN = 4

        /** The type posted once a user is signed in and stored. */
        @JvmStatic
        fun signInType(): Int = SIGNED_IN
    }
}
