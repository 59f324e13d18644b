/*
 * Lets a screen start sign-in through whichever implementation it is given.
 */
package login

import android.app.Activity

/**
 * Opens the sign-in of the login module from a screen that needs a signed-in user.
 */
interface LoginHandler {
    fun startLogin(context: Activity)
}
