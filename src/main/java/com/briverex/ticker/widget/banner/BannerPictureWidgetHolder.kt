/*
 * Builds the picture-style banner widget. buildRemoteView turns a Widget into a moment and fills
 * widget_banner_picture with the background, countdown, date, title and an optional note. It then
 * colours the text and attaches a click intent to the background. getType and getConfig describe
 * this layout to the banner screens, and getInstance hands out one shared holder cached through a
 * weak reference.
 */
package com.briverex.ticker.widget.banner

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import com.briverex.ticker.R
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.ext.formatDate
import com.briverex.ticker.util.ext.toMoment
import com.briverex.ticker.util.ext.applyBackground
import com.briverex.ticker.util.ext.applyTextColor
import com.briverex.ticker.widget.WidgetTools
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig
import java.lang.ref.WeakReference

/**
 * 图片小部件
 */
class BannerPictureWidgetHolder(context: Context) : BaseWidgetHolder(context) {

    /**
     * Each call inflates a fresh RemoteViews, so every view state, the note's visibility included,
     * is set here rather than carried over from an earlier update.
     */
    override fun buildRemoteView(widget: Widget): RemoteViews {
        //拿到纪念日对象
        val moment = widget.toMoment()
        //构造对象
        val remoteView = RemoteViews(context.packageName, R.layout.widget_banner_picture)
        //设置背景
        widget.applyBackground(remoteView, R.id.bg)
        //设置天数部分
        //天数
        remoteView.setTextViewText(
            R.id.tv_days, CountdownFormatter(context)
                .setMoment(moment)
                .setUnitSize(12)
                .setFlexibleMaxLength(12)
                .setValueSize(24)
                .setAppendUnits(true)
                .setFlexibleBuild(true)
                .buildSpannedText()
        )
        //时间
        remoteView.setTextViewText(R.id.tv_date, moment.formatDate())
        //设置标题
        remoteView.setTextViewText(R.id.tv_title, moment.name)
        //设置文字颜色
        val textSensitiveIds =
            listOf(R.id.tv_days, R.id.tv_title, R.id.tv_date, R.id.tv_note)
        remoteView.applyTextColor(textSensitiveIds, widget.textColor)
        // An empty or null note hides the view. Setting VISIBLE explicitly in the other branch
        // keeps the result independent of the layout's default visibility.
        if (TextUtils.isEmpty(moment.note)) {
            remoteView.setViewVisibility(R.id.tv_note, View.GONE)
        } else {
            remoteView.setViewVisibility(R.id.tv_note, View.VISIBLE)
            remoteView.setTextViewText(R.id.tv_note, moment.note)
        }
        //设置点击事件
        WidgetTools.attachClickIntent(context, remoteView, widget, listOf(R.id.bg))
        return remoteView
    }

    override fun getType(): WidgetType {
        return WidgetType.BANNER
    }

    /**
     * Built once per holder instance. layoutStyle 1 is the value BannerWidgetProvider.update
     * routes to this holder.
     */
    private val widgetLayoutStyleConfig = WidgetLayoutStyleConfig(
        R.drawable.preview_widget_banner_picture,
        context.getString(R.string.image),
        layoutStyle = 1,
        supportCountdown = true,
        supportCountup = true,
        supportedBackgrounds = WidgetLayoutStyleConfig.BG_ALL_SUPPROT,
        supportPicSwitch = true,
        supportIconSwitch = true,
        supportFontSizeSlider = true,
        supportTextColor = true
    )

    override fun getConfig(): WidgetLayoutStyleConfig {
        return widgetLayoutStyleConfig
    }

    companion object {

        private var instance: WeakReference<BannerPictureWidgetHolder>? = null
        /**
         * Returns the cached holder while it is still reachable. Otherwise it builds one with the
         * given context and caches it weakly, so later calls ignore their context until the old
         * holder is collected.
         */
        fun getInstance(context: Context): BannerPictureWidgetHolder {
            var holder = instance?.get()
            if (holder == null) {
                holder = BannerPictureWidgetHolder(context)
                instance = WeakReference(holder)
            }
            // Safe to return here: the holder was just created or checked, and the strong local
            // reference keeps it alive until returned.
            return holder
        }
    }

}
