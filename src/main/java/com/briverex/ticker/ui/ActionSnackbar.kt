package com.briverex.ticker.ui

import android.app.Activity
import android.view.View
import androidx.annotation.ColorInt
import com.briverex.ticker.R
import com.google.android.material.snackbar.Snackbar
import style.SnackbarStyle

/**
 * A short bar shown at the foot of the screen the view an action started from is on, leading into
 * the action: either it runs the action once it is on screen ([show]), or it offers the action on
 * its button ([setAction]).
 */
class ActionSnackbar private constructor(private val activity: Activity, private val view: View) {

    @ColorInt
    private var color: Int? = null

    private var style: SnackbarStyle? = null

    /** The bar's background colour. */
    fun setColor(@ColorInt color: Int): ActionSnackbar {
        this.color = color
        return this
    }

    /** The message and action label to show. */
    fun setStyle(style: SnackbarStyle): ActionSnackbar {
        this.style = style
        return this
    }

    /**
     * Shows the style's message with its action button; [action] runs when the button is tapped.
     * A style must be set first.
     */
    fun setAction(action: () -> Unit) {
        val style = checkNotNull(style) { "setStyle before setAction" }
        build(style.message, Snackbar.LENGTH_LONG)
            .setAction(style.action) { action() }
            .show()
    }

    /** Shows the bar; [onShown] runs once it is on screen. */
    fun show(onShown: () -> Unit) {
        build(style?.message ?: R.string.snackbar_opening, Snackbar.LENGTH_SHORT)
            .addCallback(object : Snackbar.Callback() {
                override fun onShown(sb: Snackbar) {
                    onShown()
                }
            })
            .show()
    }

    private fun build(message: Int, duration: Int): Snackbar {
        val snackbar = Snackbar.make(view, activity.getString(message), duration)
        color?.let { snackbar.setBackgroundTint(it) }
        return snackbar
    }

    companion object {
        /** A bar for [activity], on the screen that holds [view]. */
        fun make(activity: Activity, view: View): ActionSnackbar = ActionSnackbar(activity, view)
    }
}
