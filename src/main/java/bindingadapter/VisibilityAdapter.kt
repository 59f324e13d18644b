package bindingadapter

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * The visibility binding the generated binding classes call directly.
 */
object VisibilityAdapter {

    /** Shows the view, or takes it out of the layout (GONE). */
    @JvmStatic
    @BindingAdapter("visible")
    fun visible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
