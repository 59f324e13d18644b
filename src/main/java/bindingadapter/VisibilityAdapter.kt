package bindingadapter

import adapters.BindingAdapters
import android.view.View
import androidx.databinding.BindingAdapter

/**
 * The visibility binding the generated binding classes call directly.
 */
object VisibilityAdapter {

    /** Shows the view, or takes it out of the layout (GONE), as [BindingAdapters.setVisible] does. */
    @JvmStatic
    @BindingAdapter("visible")
    fun visible(view: View, visible: Boolean) = BindingAdapters.setVisible(view, visible)
}
