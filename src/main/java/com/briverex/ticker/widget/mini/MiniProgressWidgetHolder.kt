/*
 * Builds the RemoteViews of a mini time progress widget from a stored Widget record: the
 * background, the title and the remaining percentage as text, and a progress picture that a
 * subclass draws into a bitmap. The base class fixes the style config shared by all these styles.
 * Each subclass passes only its name and style number, and differs only in drawProgress.
 */
package com.briverex.ticker.widget.mini

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import android.widget.RemoteViews
import com.briverex.ticker.R
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.util.TimeProgressCalculator
import com.briverex.ticker.util.ext.applyBackground
import com.briverex.ticker.util.ext.applyTextColor
import com.briverex.ticker.util.ext.formatPercent
import com.briverex.ticker.widget.WidgetTools
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig
import com.briverex.ticker.widget.base.WidgetSize

/**
 * The mini time progress: how much of today, this week, this month or this year (widget.progressType) is left, a number and a progress picture.
 * Subclasses only draw the progress picture.
 */
abstract class MiniProgressWidgetHolder(context: Context, nameRes: Int, layoutStyle: Int) : BaseWidgetHolder(context) {

    /**
     * Positionally the third value fills maxCount, which the default chain carries into
     * layoutStyle; the fourth value is hasTextColor.
     */
    private val widgetLayoutStyleConfig = WidgetLayoutStyleConfig(
        R.drawable.preview_widget_mini_progress,
        context.getString(nameRes),
        layoutStyle,
        true,
        supportBg = WidgetLayoutStyleConfig.BG_ALL_SUPPROT,
        hasCornerRadius = true,
        hasFontSize = true,
        timeProgressType = true
    )

    override fun getConfig(): WidgetLayoutStyleConfig = widgetLayoutStyleConfig

    /** Draws the progress on a width × height canvas; passed is the part passed (0..1) */
    abstract fun drawProgress(canvas: Canvas, width: Int, height: Int, passed: Float, color: Int)

    override fun buildRemoteView(widget: Widget): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_mini_progress)
        widget.applyBackground(views, R.id.bg)

        val type = widget.progressType
        // The calculator returns a map keyed by type, and a missing entry counts as 0 left. The
        // value is the share remaining, so the picture is given 1 − remain as the passed share.
        val remain = TimeProgressCalculator.calculateProgress(listOf(type))[type] ?: 0f
        // progressType is used directly as an index into time_progress_type, so it must be a valid
        // position in that array.
        views.setTextViewText(R.id.tv_title, context.resources.getStringArray(R.array.time_progress_type)[type])
        views.setTextViewText(R.id.tv_value, remain.formatPercent())
        views.setTextViewTextSize(R.id.tv_value, TypedValue.COMPLEX_UNIT_SP, widget.fontSize.toFloat())
        views.applyTextColor(listOf(R.id.tv_title, R.id.tv_value), widget.textColor)

        val size = WidgetSize.ofWidget(widget)
        // The picture is a square of half the shorter side. For example, a 300 × 200 px widget
        // gives a 100 px bitmap; a side under 2 px gives 0, and no picture is set.
        val side = minOf(size.width, size.height) / 2
        if (side > 0) {
            val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
            drawProgress(Canvas(bitmap), side, side, 1 - remain, widget.textColor)
            views.setImageViewBitmap(R.id.iv_progress, bitmap)
        }

        WidgetTools.attachClickIntent(context, views, widget, listOf(R.id.bg))
        return views
    }

    override fun getType(): WidgetType = WidgetType.MINI
}
