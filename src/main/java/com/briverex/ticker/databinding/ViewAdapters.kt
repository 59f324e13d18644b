package com.briverex.ticker.databinding

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

/**
 * Binding methods that the generated binding classes of this package call directly.
 */
object ViewAdapters {

    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Tints the image; 0 is a fully transparent tint. */
    @JvmStatic
    @BindingAdapter("tint")
    fun setTint(view: ImageView, @ColorInt color: Int) {
        view.imageTintList = ColorStateList.valueOf(color)
    }

    /** Shows the drawable [resId]; 0 leaves the image empty. */
    @JvmStatic
    @BindingAdapter("imageRes")
    fun setImageRes(view: ImageView, @DrawableRes resId: Int) {
        view.setImageResource(resId)
    }

    /** Shows the text; null leaves the view empty. */
    @JvmStatic
    @BindingAdapter("android:text")
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }
}
