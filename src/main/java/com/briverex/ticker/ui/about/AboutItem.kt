package com.briverex.ticker.ui.about

import android.content.Intent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * One row of the about page: a title with an icon, and what a tap does (a click listener, or else
 * an Intent to start).
 */
class AboutItem {
    var title: CharSequence? = null
        private set
    @DrawableRes
    var iconDrawable: Int = 0
        private set
    @ColorInt
    var iconTint: Int? = null
        private set
    var onClickListener: View.OnClickListener? = null
        private set
    var intent: Intent? = null
        private set

    fun setTitle(title: CharSequence): AboutItem = apply { this.title = title }

    fun setIconDrawable(@DrawableRes drawable: Int): AboutItem = apply { iconDrawable = drawable }

    fun setIconTint(@ColorInt color: Int): AboutItem = apply { iconTint = color }

    fun setOnClickListener(listener: View.OnClickListener): AboutItem = apply { onClickListener = listener }

    fun setIntent(intent: Intent): AboutItem = apply { this.intent = intent }
}
