/*
 * Checks and requests the overlay permission. A request opens the system settings page and learns
 * the result by watching for the requesting activity to resume, rather than waiting for an
 * activity result. The lifecycle listener is registered on the Application and removes itself on
 * the activity's first resume or on its destruction.
 */
package permission

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

/**
 * The permission to show windows over other apps (the floating countdown). Before Android 6 every app has it.
 */
object OverlayPermission {

    fun hasPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    /**
     * Opens the system's page for the permission; [callback] learns whether it is granted when the user is
     * back in [activity]. When it is granted already, [callback] is told so at once and no page opens.
     */
    fun requestPermission(activity: Activity, callback: (Boolean) -> Unit) {
        if (hasPermission(activity)) {
            callback(true)
            return
        }
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(resumed: Activity) {
                // Identity check: other activities resuming are ignored. The listener is removed
                // before the callback runs, so the callback fires at most once.
                if (resumed !== activity) return
                activity.application.unregisterActivityLifecycleCallbacks(this)
                callback(hasPermission(activity))
            }

            override fun onActivityCreated(created: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(started: Activity) {}
            override fun onActivityPaused(paused: Activity) {}
            override fun onActivityStopped(stopped: Activity) {}
            override fun onActivitySaveInstanceState(saved: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(destroyed: Activity) {
                // If the activity is destroyed before it resumes, the listener is removed and the
                // callback is never called.
                if (destroyed === activity) activity.application.unregisterActivityLifecycleCallbacks(this)
            }
        })
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
    }
}
