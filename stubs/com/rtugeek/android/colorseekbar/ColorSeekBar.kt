// Stand-in for ColorSeekBar's `ColorSeekBar` (com.github.rtugeek:colorseekbar, served by no registry here), written
// from the project's callers alone: the settings row ItemSettingsColorBinding places it and calls no member of it, so
// it is a plain view that draws a bar of the hues.
package com.rtugeek.android.colorseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

open class ColorSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The colours of the bar, left to right. */
    protected open fun colors(): IntArray =
        intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED)

    /**
     * Draws no thumb and ignores touch; the library's bar has a draggable thumb that reports the
     * colour picked.
     */
    override fun onDraw(canvas: Canvas) {
        val height = height / 3f
        val top = (this.height - height) / 2
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, colors(), null, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(0f, top, width.toFloat(), top + height, height / 2, height / 2, paint)
    }
}
