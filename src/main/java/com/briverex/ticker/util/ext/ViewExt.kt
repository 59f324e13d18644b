/*
 * Visibility and colour helpers for views; show and hide only forward to showView and hideView.
 */
package com.briverex.ticker.util.ext

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

/**
 * Makes the view visible.
 */
fun View.showView() {
    visibility = View.VISIBLE
}

/**
 * Hides the view and frees its space (GONE).
 */
fun View.hideView() {
    visibility = View.GONE
}

/**
 * Shows [view] when [visible] holds, hides it (GONE) otherwise.
 */
fun setVisibleIf(view: View, visible: Boolean) {
    if (visible) view.showView() else view.hideView()
}

/**
 * Makes the view visible.
 */
fun View.show() = showView()

/**
 * Hides the view and frees its space (GONE).
 */
fun View.hide() = hideView()

/**
 * The view's background colour; transparent when its background is not a plain colour.
 */
fun View.backgroundColor(): Int = (background as? ColorDrawable)?.color ?: Color.TRANSPARENT
