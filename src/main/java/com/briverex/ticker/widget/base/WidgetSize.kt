package com.briverex.ticker.widget.base

import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.util.ext.dpToPx

/**
 * 小部件的大小，单位像素。
 */
class WidgetSize(val width: Int, val height: Int) : Parcelable {

    /** 宽高比；高为 0 时为 0 */
    fun ratio(): Float = if (height == 0) 0f else width.toFloat() / height

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "WidgetSize($width x $height)"

    companion object CREATOR : Parcelable.Creator<WidgetSize> {
        override fun createFromParcel(parcel: Parcel): WidgetSize = WidgetSize(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<WidgetSize?> = arrayOfNulls(size)

        /**
         * 桌面给出的尺寸（dp）换成像素：竖屏时宽取最小宽度，高取最大高度
         */
        fun ofBundle(options: Bundle): WidgetSize = WidgetSize(
            dpToPx(options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)),
            dpToPx(options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT))
        )

        fun ofID(manager: AppWidgetManager, appWidgetId: Int): WidgetSize {
            val size = ofBundle(manager.getAppWidgetOptions(appWidgetId))
            return if (size.width > 0 && size.height > 0) size else defaultSize(null)
        }

        /**
         * 记录的大小；还没有记录时（桌面没报过尺寸）按类型的默认格数
         */
        fun ofWidget(widget: Widget): WidgetSize =
            if (widget.width > 0 && widget.height > 0) WidgetSize(widget.width, widget.height)
            else defaultSize(widget.type)

        private fun defaultSize(type: WidgetType?): WidgetSize = when (type) {
            WidgetType.MINI -> WidgetSize(dpToPx(110), dpToPx(110))
            WidgetType.MEDIUM -> WidgetSize(dpToPx(250), dpToPx(110))
            WidgetType.LARGE -> WidgetSize(dpToPx(250), dpToPx(250))
            WidgetType.BANNER -> WidgetSize(dpToPx(250), dpToPx(70))
            else -> WidgetSize(dpToPx(110), dpToPx(110))
        }
    }
}
