/*
 * Maps layout attributes to view setters: each @JvmStatic method carries a @BindingAdapter name,
 * and data binding calls it with the bound value. Most methods pass the value straight to one
 * setter on the view. Image loading for moments goes to BindingAdapters, and countdown drawing
 * goes to the CountdownView.
 */
package com.briverex.ticker.databinding

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import adapters.BindingAdapters
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.ui.text.CountdownView
import com.google.android.material.imageview.ShapeableImageView

/**
 * Binding methods that the generated binding classes of this package call directly.
 */
object ViewAdapters {

    /**
     * GONE, not INVISIBLE, so a hidden view also gives up its space in the layout.
     */
    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Tints the image; 0 is a fully transparent tint. */
    @JvmStatic
    @BindingAdapter("tint")
    fun setTint(view: ImageView, @ColorInt color: Int) {
        // Replaces any existing tint list with a single colour used for every state.
        view.imageTintList = ColorStateList.valueOf(color)
    }

    /** Shows the drawable [resId]; 0 leaves the image empty. */
    @JvmStatic
    @BindingAdapter("imageRes")
    fun setImageRes(view: ImageView, @DrawableRes resId: Int) {
        view.setImageResource(resId)
    }

    /** The moment's countdown, built for the time now; a null moment clears it. */
    @JvmStatic
    @BindingAdapter("moment")
    fun setMoment(view: CountdownView, moment: Moment?) {
        view.setMoment(moment)
    }

    /** The moment's cover picture, or the default picture. */
    @JvmStatic
    @BindingAdapter("momentImage")
    fun setMomentImage(view: ShapeableImageView, moment: Moment?) {
        BindingAdapters.loadMomentImage(view, moment)
    }

    /** Shows the text; null leaves the view empty. */
    @JvmStatic
    @BindingAdapter("android:text")
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }
}
