/*
 * Shows one line of text, ellipsized at the end, and passes all text changes, drawing, progress
 * and listener calls to an EvaporateEffect. It can also play a list of texts on a timer in a
 * coroutine on the main scope. Starting a new list cancels the one already playing, and detaching
 * from the window also cancels it. While attached, it follows typeface changes from the Analytics
 * singleton, starting from the typeface it took at construction.
 */
package com.briverex.ticker.ui.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import com.hanks.htextview.base.AnimationListener
import com.hanks.htextview.base.HTextView
import com.briverex.ticker.util.Analytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EvaporateTextView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HTextView(context, attrs, defStyleAttr), Analytics.TypefaceListener {

    /**
     * Set in setup, which runs from init; every method below dereferences it with !!.
     */
    private var evaporateText: EvaporateEffect? = null
    /**
     * The current playback coroutine; only one runs at a time because each starter cancels the old
     * one first.
     */
    private var job: Job? = null
    private val mainScope = MainScope()

    init {
        setup(attrs, defStyleAttr)
    }

    private fun setup(attrs: AttributeSet?, defStyleAttr: Int) {
        evaporateText = EvaporateEffect()
        evaporateText!!.init(this, attrs, defStyleAttr)
        setMaxLines(1)
        ellipsize = TextUtils.TruncateAt.END
        typeface = Analytics.instance().typeface()
    }

    // Cycles through the texts endlessly, showing each one for [interval] ms.
    fun animateLoopText(interval: Long, text: List<CharSequence>) {
        job?.cancel()
        job = mainScope.launch {
            // Never ends by itself; only cancellation stops it.
            while (true) {
                for (t in text) {
                    evaporateText!!.animateText(t)
                    delay(interval)
                }
            }
        }
    }

    /**
     * Plays each text once, waiting interval ms after each, then leaves the last text shown; three
     * texts at 1000 ms finish after 3000 ms.
     */
    fun animateTextSequence(interval: Long, text: List<CharSequence>) {
        job?.cancel()
        job = mainScope.launch {
            text.forEach {
                evaporateText!!.animateText(it)
                delay(interval)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Analytics.instance().addTypefaceListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Analytics.instance().removeTypefaceListener(this)
        // Only the job is cancelled, not mainScope, so playback can restart after the view is
        // attached again.
        job?.cancel()
    }

    override fun onTypefaceChanged(typeface: Typeface) {
        setTypeface(typeface)
    }

    override fun animateText(text: CharSequence) {
        evaporateText!!.animateText(text)
    }

    override fun onDraw(canvas: Canvas) {
        evaporateText!!.onDraw(canvas)
    }

    override fun setAnimationListener(listener: AnimationListener) {
        evaporateText!!.setAnimationListener(listener)
    }

    override fun setProgress(progress: Float) {
        evaporateText!!.updateProgress(progress)
    }
}
