// Stand-in for HTextView's `HTextView` (htextview-base; the library is served by no registry here),
// written from the project's callers alone: an abstract text view whose subclass animates a change of
// text (EvaporateTextView), drives the animation's progress and reports its end to a listener.
package com.hanks.htextview.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

abstract class HTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context!!, attrs, defStyleAttr) {

    /** Shows [text], animated from the text shown before. */
    abstract fun animateText(text: CharSequence)

    /** Told when an animation of [animateText] has ended. */
    abstract fun setAnimationListener(listener: AnimationListener)

    /** Draws the animation at [progress], from 0 (old text) to 1 (new text). */
    abstract fun setProgress(progress: Float)
}
