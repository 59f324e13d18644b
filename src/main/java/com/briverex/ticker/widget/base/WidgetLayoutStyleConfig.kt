package com.briverex.ticker.widget.base

import com.briverex.ticker.api.result.enums.MomentType

/**
 * 一种小部件样式能设置什么：预览图、名称、样式编号，以及设置页上显示哪些设置项。
 *
 * 前 17 个参数可按位置传入；其余按名称传入，各样式用的名称不同，同一意思的几个名称在下面的
 * 只读属性里合并（如背景支持合并为 [supportedBackgroundFlags]）。
 */
class WidgetLayoutStyleConfig(
    val previewRes: Int = 0,
    val tag: String = "",
    val maxCount: Int = 0,
    val hasTextColor: Boolean = false,
    val hasMoment: Boolean = false,
    val hasSingleMoment: Boolean = false,
    val supportBg: Int = BG_NOT_SUPPORT,
    val hasCornerRadius: Boolean = false,
    val hasBackgroundAlpha: Boolean = false,
    val hasFontSize: Boolean = false,
    val hasBackgroundSize: Boolean = false,
    val hasBackgroundBlur: Boolean = false,
    val hasLabel: Boolean = false,
    val supportMomentTypes: MomentType? = null,
    val fontSizeIntRange: IntRange? = null,
    val radiusRange: IntRange? = null,
    val premiumRequired: Boolean = false,
    // 预览图、名称与样式编号的其他写法
    val drawableResId: Int = previewRes,
    val name: String = tag,
    val addingOrder: Int = maxCount,
    val textColorIndex: Int = addingOrder,
    val layoutStyle: Int = textColorIndex,
    val momentType: MomentType? = supportMomentTypes,
    val defaultFontSizeRange: IntRange? = fontSizeIntRange,
    val width: IntRange? = defaultFontSizeRange,
    val fontSizeRange: IntRange = width ?: DEFAULT_FONT_SIZE_RANGE,
    // 背景支持（BG_* 按位或）
    val flags: Int = BG_NOT_SUPPORT,
    val bgSupport: Int = BG_NOT_SUPPORT,
    val bgSupportColor: Int = BG_NOT_SUPPORT,
    val canConfigBackground: Int = BG_NOT_SUPPORT,
    val bgColor: Int = BG_NOT_SUPPORT,
    val supportBgs: Int = BG_NOT_SUPPORT,
    val bgSuppport: Int = BG_NOT_SUPPORT,
    val supportedBackgrounds: Int = BG_NOT_SUPPORT,
    // 各设置项
    val supportTextColor: Boolean = false,
    val supportFontSize: Boolean = false,
    val supportFontSizeSlider: Boolean = false,
    val supportFonts: Boolean = false,
    val supportRadius: Boolean = false,
    val supportCornerRadius: Boolean = false,
    val supportOpacity: Boolean = false,
    val supportTextAlpha: Boolean = false,
    val supportAdditionalHeight: Boolean = false,
    val supportPadding: Boolean = false,
    val supportLabelType: Boolean = false,
    val supportTextRotate: Boolean = false,
    val supportLinePadding: Boolean = false,
    val supportShadow: Boolean = false,
    val supportDateFormat: Boolean = false,
    val supportTextColorIndexRange: IntRange? = null,
    val supportPicSwitch: Boolean = false,
    val supportIconSwitch: Boolean = false,
    val supportCountdown: Boolean = false,
    val supportCountup: Boolean = false,
    val hasBgColor: Boolean = false,
    val showAdd: Boolean = false,
    val show: Boolean = false,
    val canConfig: Boolean = false,
    val configVal: Boolean = false,
    val optionVal: Boolean = false,
    val canSetBg: Boolean = false,
    val bgSetNeedHasManifest: Boolean = false,
    val canEditTitle: Boolean = false,
    val canEditDateTime: Boolean = false,
    val isSupportCustomText: Boolean = false,
    val isSupportDisplayText: Boolean = false,
    val isSupportDayCount: Boolean = false,
    val isSupportPercentage: Boolean = false,
    val timeProgressType: Boolean = false,
) {
    val previewImage: Int get() = drawableResId

    val title: String get() = name

    val supportedBackgroundFlags: Int
        get() = supportBg or flags or bgSupport or bgSupportColor or canConfigBackground or bgColor or
                supportBgs or bgSuppport or supportedBackgrounds

    val isSupportBackground: Boolean get() = supportedBackgroundFlags != BG_NOT_SUPPORT

    val isSupportBackgroundColor: Boolean get() = supportedBackgroundFlags and BG_SUPPORT_COLOR != 0

    val isSupportBackgroundImage: Boolean get() = supportedBackgroundFlags and BG_SUPPORT_IMAGE != 0

    /** 显示“文字颜色” */
    val textColor: Boolean get() = hasTextColor || supportTextColor

    /** 显示“时刻”选择 */
    val moment: Boolean
        get() = hasMoment || show || supportLabelType || momentType != null || supportCountdown ||
                supportCountup || canEditTitle || supportDateFormat

    /** 只能选一个时刻 */
    val singleMoment: Boolean get() = hasSingleMoment || momentType != null

    /** 显示“标签”选择 */
    val label: Boolean get() = hasLabel

    val fontSize: Boolean get() = hasFontSize || supportFontSize || supportFontSizeSlider || supportFonts

    val cornerRadius: Boolean get() = hasCornerRadius || supportRadius || supportCornerRadius || canSetBg

    val cornerRadiusRange: IntRange get() = radiusRange ?: DEFAULT_CORNER_RADIUS_RANGE

    val backgroundAlpha: Boolean get() = hasBackgroundAlpha || supportOpacity || supportTextAlpha

    val backgroundSize: Boolean get() = hasBackgroundSize || supportAdditionalHeight || supportPadding

    val backgroundBlur: Boolean get() = hasBackgroundBlur && isSupportBackgroundImage

    companion object {
        const val BG_NOT_SUPPORT = 0
        const val BG_SUPPORT_COLOR = 1
        const val BG_SUPPORT_IMAGE = 2
        const val BG_ALL_SUPPROT = BG_SUPPORT_COLOR or BG_SUPPORT_IMAGE

        private val DEFAULT_FONT_SIZE_RANGE = 12..56
        private val DEFAULT_CORNER_RADIUS_RANGE = 0..40
    }
}
