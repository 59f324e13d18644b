/*
 * Binding adapters that pad views by the system bars' insets. All three entry points end in
 * applySystemWindowInsets, which installs one insets listener per view. A later call replaces that
 * listener and captures the padding as it stands at that moment.
 */
package com.briverex.ticker.util.ext

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Binding adapters of the layouts (called by the generated bindings).
 */
object ViewExtensions {

    /**
     * The profile's pull-to-refresh root: padded by the system bars' insets on the chosen sides, as
     * [applySystemWindowInsets] does.
     */
    @JvmStatic
    fun setSwipeRefresh(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) =
        applySystemWindowInsets(view, left, top, right, bottom)

    /**
     * Pads the view by the system bars' insets on the chosen sides, on top of the padding it has in its layout.
     */
    @JvmStatic
    fun applySystemWindowInsets(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) {
        // The padding is captured once, before any insets arrive. Each dispatch therefore adds the
        // insets to the layout padding, not to the previous dispatch's result; otherwise the
        // padding would grow with every dispatch.
        val start = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // e.g. with top set, a layout paddingTop of 8 px and a status-bar inset of 24 px give
            // 32 px.
            v.setPadding(
                start[0] + if (left) insets.left else 0,
                start[1] + if (top) insets.top else 0,
                start[2] + if (right) insets.right else 0,
                start[3] + if (bottom) insets.bottom else 0
            )
            // Returned unconsumed, so child views still receive the same insets.
            windowInsets
        }
    }

    /**
     * The same padding by the system bars' insets, under the name the today-in-history binding calls.
     */
    @JvmStatic
    fun applyPadding(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) {
        applySystemWindowInsets(view, left, top, right, bottom)
    }
}
