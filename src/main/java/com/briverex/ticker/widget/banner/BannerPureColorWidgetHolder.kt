/*
 * Builds the pure-colour banner widget, whose single title view shows either the widget's moment
 * or, when the repository reports no active moments, the app name and version. buildRemoteView
 * fills widget_banner_pure_color with the background, that title in the widget's font size and
 * text colour, and a click intent on the background. getType and getConfig describe the layout to
 * the banner screens, and getInstance shares one weakly cached holder.
 */
package com.briverex.ticker.widget.banner

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.widget.RemoteViews
import com.briverex.ticker.R
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.ext.toMoment
import com.briverex.ticker.util.ext.applyBackground
import com.briverex.ticker.widget.WidgetTools
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig
import app.moment.MomentRepository
import java.lang.ref.WeakReference

/**
 * 纯色横幅小部件。
 * 规则
 * 1 如果没有任何纪念日，则展示应用名称与版本信息。
 * 2 如果有纪念日，则展示纪念日信息。
 */
class BannerPureColorWidgetHolder(context: Context) :
    BaseWidgetHolder(context) {

    /**
     * toMoment runs before the active-moment check, so it is called even when the default title is
     * shown.
     */
    override fun buildRemoteView(widget: Widget): RemoteViews {
        //构造对象
        val remoteView = RemoteViews(context.packageName, R.layout.widget_banner_pure_color)
        //拿到纪念日对象
        val moment = widget.toMoment()
        //设置背景
        widget.applyBackground(remoteView, R.id.bg)
        //设置标题
        if (MomentRepository.countActive() > 0) {//如果有纪念日，则显示纪念日
            // Name, value and unit all take widget.fontSize, which the config bounds to 14..56
            // through fontSizeRange. The returned builder is appended to below.
            val title = CountdownFormatter(context)
                .setMoment(moment)
                .setShowName(true)
                .setFlexibleMaxLength(widget.fontSize)
                .setValueSize(widget.fontSize)
                .setUnitSize(widget.fontSize)
                .setNameSize(widget.fontSize)
                .setFlexibleBuild(true)
                .buildSpannedText()
            if (!TextUtils.isEmpty(moment.note)) {
                title.append("\n")
                // The note goes on its own line two dip smaller than the title: fontSize 36 gives
                // a 34 dip note.
                title.append(moment.note,AbsoluteSizeSpan(widget.fontSize - 2, true),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            remoteView.setTextViewText(R.id.tv_title, title)
        } else {//如果没有，则显示默认标题
            val defaultTitle =
                "${context.getString(R.string.app_name)}\n${context.getString(R.string.version_name)}"
            val sp = SpannableStringBuilder(defaultTitle)
            // One size span runs from 0 to the string's length, so the app name and version lines
            // share widget.fontSize in dip.
            sp.setSpan(AbsoluteSizeSpan(widget.fontSize,true),0,sp.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            remoteView.setTextViewText(R.id.tv_title, sp)
        }
        //设置文字颜色
        remoteView.setTextColor(R.id.tv_title, widget.textColor)
        //设置点击事件
        WidgetTools.attachClickIntent(context, remoteView, widget, listOf(R.id.bg))
        return remoteView
    }

    override fun getType(): WidgetType {
        return WidgetType.BANNER
    }

    /**
     * The three positional booleans follow the constructor's parameter order. Backgrounds are
     * limited to colour and image, unlike the picture layout's BG_ALL_SUPPROT.
     */
    private val widgetLayoutStyleConfig = WidgetLayoutStyleConfig(
        R.drawable.preview_widget_banner_color,
        context.getString(R.string.pure_color),
        0,
        true,
        true,
        true,
        supportedBackgrounds = WidgetLayoutStyleConfig.BG_SUPPORT_COLOR or WidgetLayoutStyleConfig.BG_SUPPORT_IMAGE,
        supportPicSwitch = true,
        supportIconSwitch = true,
        supportFontSizeSlider = true,
        supportTextColor = true,
        fontSizeRange = 14..56
    )

    override fun getConfig(): WidgetLayoutStyleConfig {

        return widgetLayoutStyleConfig
    }

    companion object {

        private var instance: WeakReference<BannerPureColorWidgetHolder>? = null
        /**
         * Uses the same weak cache as the picture holder: a new holder, bound to the given
         * context, is made only once the previous one is gone.
         */
        fun getInstance(context: Context): BannerPureColorWidgetHolder {
            var holder = instance?.get()
            if (holder == null) {
                holder = BannerPureColorWidgetHolder(context)
                instance = WeakReference(holder)
            }
            // The holder was just created or checked, and the strong local
            // reference keeps it alive until returned.
            return holder
        }
    }

}
