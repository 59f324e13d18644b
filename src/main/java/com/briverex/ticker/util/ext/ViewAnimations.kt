/*
 * View animation helpers. The three colour functions build a ValueAnimator with ArgbEvaluator,
 * going from the given colour or the view's current one to the target colour. On each frame they
 * pass the animated Int to a private apply function. rotate and the fade functions use the view's
 * ViewPropertyAnimator. The fades run for 1000 ms and forward only onAnimationEnd to the caller's
 * adapter.
 */
package com.briverex.ticker.util.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

fun View.animateBackgroundColor(
    from: Int? = null,
    to: Int,
    duration: Long = 1000
) {
    // When from is null, the start colour comes from backgroundColor().
    val backgroundColorAnimator = ValueAnimator.ofObject(
        ArgbEvaluator(),
        from ?: this.backgroundColor(),
        to
    )
    backgroundColorAnimator.duration = duration

    backgroundColorAnimator.addUpdateListener { animator ->
        applyBackgroundColor(this, animator)
    }

    backgroundColorAnimator.start()
}

fun TextView.animateTextColor(
    from: Int? = null,
    to: Int,
    duration: Long = 1000
) {
    // Falls back to currentTextColor, the colour shown for the view's current state.
    val textColorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), from ?: this.currentTextColor, to)
    textColorAnimator.duration = duration

    textColorAnimator.addUpdateListener { animator ->
        applyTextColor(this, animator)
    }

    textColorAnimator.start()
}

fun ImageView.animateTintColor(from: Int? = null, to: Int, duration: Long = 1000) {
    val iconColorAnimator =
        ValueAnimator.ofObject(ArgbEvaluator(), from ?: (this.imageTintList?.defaultColor ?: -1), to)
    iconColorAnimator.duration = duration
    iconColorAnimator.addUpdateListener { animator ->
        applyTintColor(this, animator)
    }

    iconColorAnimator.start()
}

private fun applyBackgroundColor(view: View, animator: ValueAnimator) {
    // The cast holds because ofObject was given Int start and end values.
    view.setBackgroundColor(animator.animatedValue as Int)
}

private fun applyTextColor(view: TextView, animator: ValueAnimator) {
    view.setTextColor(animator.animatedValue as Int)
}

private fun applyTintColor(view: ImageView, animator: ValueAnimator) {
    // Each frame replaces the tint with a single-colour list, so any per-state tint colours are
    // lost.
    view.imageTintList = ColorStateList.valueOf(animator.animatedValue as Int)
}

fun View.rotate(angle: Float) {
    // No duration is set, so the default applies; the animation starts without an explicit start()
    // call.
    this.animate().rotation(angle).setInterpolator(DecelerateInterpolator())
}

fun View.fadeIn(startDelay: Long = 0, adapter: AnimatorListenerAdapter? = null) {
    this.show()
    // Alpha is reset to 0, so the fade starts from transparent even if the view was already
    // showing.
    this.alpha = 0f
    this.animate()
        .setStartDelay(startDelay)
        .alpha(1f)
        .setDuration(1000)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                adapter?.onAnimationEnd(animation)
                this@fadeIn.alpha = 1f
            }
        })
}

fun View.fadeOut(startDelay: Long = 0, adapter: AnimatorListenerAdapter? = null) {
    this.show()
    // Shown at full alpha first, so a hidden view briefly appears and then fades out.
    this.alpha = 1f
    this.animate()
        .setStartDelay(startDelay)
        .alpha(0f)
        .setDuration(1000)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                adapter?.onAnimationEnd(animation)
                this@fadeOut.hide()
            }
        })
}
