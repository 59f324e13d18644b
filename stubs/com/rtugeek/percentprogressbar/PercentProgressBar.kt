// Stand-in for PercentProgressBar's `PercentProgressBar` (the library is served by no registry here),
// written from the project's callers alone: they use it as a view type only (ItemTimeProgressBinding holds
// four of them), so it is a plain View.
package com.rtugeek.percentprogressbar

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Draws nothing; the library's view draws its progress bar.
 */
class PercentProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
