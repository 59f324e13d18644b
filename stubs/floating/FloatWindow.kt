// Stand-in for the floating-window library's `floating.FloatWindow` (served by no registry here),
// written from the project's callers alone: it adds a view over other apps through WindowManager and
// removes it again, one view per tag.
package floating

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager

object FloatWindow {

    private val views = HashMap<String, View>()

    fun isShowing(tag: String): Boolean = views.containsKey(tag)

    /** Shows the view at the top right corner, y pixels down; a view already shown under the tag goes first. */
    fun show(tag: String, view: View, y: Int) {
        dismiss(tag)
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.TOP or Gravity.END
        params.y = y
        windowManager(view.context).addView(view, params)
        views[tag] = view
    }

    fun dismiss(tag: String) {
        val view = views.remove(tag) ?: return
        windowManager(view.context).removeView(view)
    }

    private fun windowManager(context: Context) =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}
