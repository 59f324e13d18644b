/*
 * A width and height in pixels that can travel in a Bundle or Intent as a Parcelable. One can be
 * made from a launcher's options Bundle, from a placed widget's id, or from a stored Widget
 * record. The last two fall back to fixed per-type sizes, converted from dp, whenever a side is
 * zero or negative. Both writing and reading use the order width, then height.
 */
package com.briverex.ticker.widget.base

import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.util.ext.dpToPx

/**
 * A widget's size, in pixels.
 */
class WidgetSize(val width: Int, val height: Int) : Parcelable {

    /** The aspect ratio; 0 when the height is 0 */
    fun ratio(): Float = if (height == 0) 0f else width.toFloat() / height

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "WidgetSize($width x $height)"

    companion object CREATOR : Parcelable.Creator<WidgetSize> {
        /**
         * Kotlin evaluates arguments left to right, so the first int read becomes the width,
         * matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): WidgetSize = WidgetSize(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<WidgetSize?> = arrayOfNulls(size)

        /**
         * The launcher's sizes (dp) in pixels: in portrait the width is the minimum width and the height the maximum height
         */
        fun ofBundle(options: Bundle): WidgetSize = WidgetSize(
            dpToPx(options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)),
            dpToPx(options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT))
        )

        fun ofID(manager: AppWidgetManager, appWidgetId: Int): WidgetSize {
            val size = ofBundle(manager.getAppWidgetOptions(appWidgetId))
            // A non-positive side falls back to the untyped default, the 110 × 110 dp square,
            // since no widget type is known here.
            return if (size.width > 0 && size.height > 0) size else defaultSize(null)
        }

        /**
         * The recorded size; with none recorded yet (the launcher never reported one), the type's default cells
         */
        fun ofWidget(widget: Widget): WidgetSize =
            if (widget.width > 0 && widget.height > 0) WidgetSize(widget.width, widget.height)
            else defaultSize(widget.type)

        /**
         * A null type, or any type not listed, gets the mini square.
         */
        private fun defaultSize(type: WidgetType?): WidgetSize = when (type) {
            WidgetType.MINI -> WidgetSize(dpToPx(110), dpToPx(110))
            WidgetType.MEDIUM -> WidgetSize(dpToPx(250), dpToPx(110))
            WidgetType.LARGE -> WidgetSize(dpToPx(250), dpToPx(250))
            WidgetType.BANNER -> WidgetSize(dpToPx(250), dpToPx(70))
            else -> WidgetSize(dpToPx(110), dpToPx(110))
        }
    }
}
