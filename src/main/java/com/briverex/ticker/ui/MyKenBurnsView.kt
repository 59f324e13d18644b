package com.briverex.ticker.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.briverex.ticker.ui.text.Pausable

/**
 * A picture that fills its view and slowly zooms in and drifts, then back (the Ken Burns effect),
 * while it is resumed.
 */
class MyKenBurnsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Pausable {

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = DURATION
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { move(it.animatedValue as Float) }
    }

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    /** Places the picture at [fraction] of its way, 0 whole and still, 1 zoomed in and drifted. */
    private fun move(fraction: Float) {
        val scale = 1f + ZOOM * fraction
        scaleX = scale
        scaleY = scale
        translationX = width * DRIFT * fraction
        translationY = -height * DRIFT * fraction
    }

    override fun onPause() {
        animator.pause()
    }

    override fun onResume() {
        if (animator.isPaused) animator.resume() else if (!animator.isStarted) animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DURATION = 20_000L
        const val ZOOM = 0.15f
        /** How far the picture drifts, as a part of the view's size (inside the zoom's margin). */
        const val DRIFT = 0.05f
    }
}
