// Stand-in for ColorSeekBar's `AlphaSeekBar` (com.github.rtugeek:colorseekbar, served by no registry here), written
// from the project's callers alone: the settings row ItemSettingsAlphaBinding places it and calls no member of it, so
// it is a plain view that draws a bar from transparent to opaque.
package com.rtugeek.android.colorseekbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

class AlphaSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ColorSeekBar(context, attrs) {

    override fun colors(): IntArray = intArrayOf(Color.TRANSPARENT, Color.DKGRAY)
}
