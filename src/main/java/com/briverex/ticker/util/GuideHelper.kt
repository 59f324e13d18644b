package com.briverex.ticker.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R

/**
 * A guide to a new feature: the screen is dimmed except for the target view, with a hint; a tap anywhere goes on
 * to the next step. Each targetId is shown once; the ones seen are kept in SharedPreferences.
 */
object GuideHelper {

    open class GuideStep(val targetId: String, val targetView: View)

    class GuideItem(targetId: String, targetView: View) : GuideStep(targetId, targetView)

    fun show(context: Context, steps: List<GuideStep>) {
        val pending = steps.filter { step ->
            val shown by PreferenceDelegate(step.targetId, false)
            !shown
        }
        showStep(context, pending, 0)
    }

    private fun showStep(context: Context, steps: List<GuideStep>, index: Int) {
        val step = steps.getOrNull(index) ?: return
        // the target's place on the screen is known only once it is laid out
        step.targetView.doOnLayout { target ->
            val root = target.rootView as? ViewGroup ?: return@doOnLayout
            var shown by PreferenceDelegate(step.targetId, false)
            shown = true
            val overlay = GuideOverlay(context, target, context.getString(R.string.focus_guide_hint))
            overlay.setOnClickListener {
                root.removeView(overlay)
                showStep(context, steps, index + 1)
            }
            root.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    @SuppressLint("ViewConstructor")
    private class GuideOverlay(context: Context, private val target: View, private val hint: String) : View(context) {
        private val dp = context.resources.displayMetrics.density
        private val dimPaint = Paint().apply { color = Color.parseColor("#B3000000") }
        private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 2 * dp
        }
        private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics)
        }
        private val hole = RectF()
        private val path = Path()

        override fun onDraw(canvas: Canvas) {
            val targetPos = IntArray(2).also { target.getLocationInWindow(it) }
            val ownPos = IntArray(2).also { getLocationInWindow(it) }
            val left = (targetPos[0] - ownPos[0]).toFloat()
            val top = (targetPos[1] - ownPos[1]).toFloat()
            val pad = 6 * dp
            hole.set(left - pad, top - pad, left + target.width + pad, top + target.height + pad)
            path.reset()
            path.fillType = Path.FillType.EVEN_ODD
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            path.addRoundRect(hole, 8 * dp, 8 * dp, Path.Direction.CW)
            canvas.drawPath(path, dimPaint)
            canvas.drawRoundRect(hole, 8 * dp, 8 * dp, framePaint)

            // the hint goes below the target, or above it when the target is near the bottom
            val textWidth = (width - 48 * dp).toInt().coerceAtLeast(1)
            @Suppress("DEPRECATION")
            val layout = StaticLayout(hint, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
            val textTop = if (hole.bottom + 16 * dp + layout.height < height) hole.bottom + 16 * dp
            else hole.top - 16 * dp - layout.height
            canvas.save()
            canvas.translate(24 * dp, textTop)
            layout.draw(canvas)
            canvas.restore()
        }
    }
}
