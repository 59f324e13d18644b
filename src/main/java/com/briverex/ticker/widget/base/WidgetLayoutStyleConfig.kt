/*
 * Describes one widget style as plain constructor values and derives from them, on every read, the
 * flags a settings page checks to decide which rows to show. Overlapping names are joined in two
 * ways: by chaining defaults, where each parameter falls back to the one before it, or by or-ing
 * and or-ing together in the getters. For example, the third positional value, maxCount, flows
 * through addingOrder and textColorIndex into layoutStyle unless one of those is passed by name.
 * Nothing is stored beyond the constructor values.
 */
package com.briverex.ticker.widget.base

import com.briverex.ticker.api.result.enums.MomentType

/**
 * What a widget style can set: its preview, name and style number, and which settings rows its settings page shows.
 *
 * The first 17 parameters can be passed by position; the rest by name, where styles use different names, and names meaning the same are
 * merged in the read-only properties below (e.g. the background support into [supportedBackgroundFlags]).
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
    // the other spellings of the preview, name and style number
    val drawableResId: Int = previewRes,
    val name: String = tag,
    val addingOrder: Int = maxCount,
    val textColorIndex: Int = addingOrder,
    val layoutStyle: Int = textColorIndex,
    val momentType: MomentType? = supportMomentTypes,
    val defaultFontSizeRange: IntRange? = fontSizeIntRange,
    val width: IntRange? = defaultFontSizeRange,
    val fontSizeRange: IntRange = width ?: DEFAULT_FONT_SIZE_RANGE,
    // background support (BG_* or-ed together)
    val flags: Int = BG_NOT_SUPPORT,
    val bgSupport: Int = BG_NOT_SUPPORT,
    val bgSupportColor: Int = BG_NOT_SUPPORT,
    val canConfigBackground: Int = BG_NOT_SUPPORT,
    val bgColor: Int = BG_NOT_SUPPORT,
    val supportBgs: Int = BG_NOT_SUPPORT,
    val bgSuppport: Int = BG_NOT_SUPPORT,
    val supportedBackgrounds: Int = BG_NOT_SUPPORT,
    // the settings rows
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
    // drawableResId defaults to previewRes, so either spelling gives the preview; when both are
    // passed, drawableResId wins.
    val previewImage: Int get() = drawableResId

    // name defaults to tag in the same way: passing name overrides tag, and passing only tag gives
    // that tag.
    val title: String get() = name

    // All nine background parameters are or-ed, so a style that sets any of them is covered. For
    // example, supportBg = BG_SUPPORT_COLOR with bgSupport = BG_SUPPORT_IMAGE gives 3, meaning
    // both kinds.
    val supportedBackgroundFlags: Int
        get() = supportBg or flags or bgSupport or bgSupportColor or canConfigBackground or bgColor or
                supportBgs or bgSuppport or supportedBackgrounds

    // True for any non-zero combined value.
    val isSupportBackground: Boolean get() = supportedBackgroundFlags != BG_NOT_SUPPORT

    // Kotlin's infix and binds tighter than !=, so this tests the masked bit. A combined value of
    // 3 makes this and isSupportBackgroundImage both true; a value of 2 makes only the image check
    // true.
    val isSupportBackgroundColor: Boolean get() = supportedBackgroundFlags and BG_SUPPORT_COLOR != 0

    val isSupportBackgroundImage: Boolean get() = supportedBackgroundFlags and BG_SUPPORT_IMAGE != 0

    /** Shows "文字颜色" (text colour) */
    val textColor: Boolean get() = hasTextColor || supportTextColor

    /** Shows the moment choice */
    val moment: Boolean
        get() = hasMoment || show || supportLabelType || momentType != null || supportCountdown ||
                supportCountup || canEditTitle || supportDateFormat

    /** Only one moment can be chosen */
    val singleMoment: Boolean get() = hasSingleMoment || momentType != null

    /** Shows the label choice */
    val label: Boolean get() = hasLabel

    // Any of the four spellings, including supportFonts, turns on the font size row.
    val fontSize: Boolean get() = hasFontSize || supportFontSize || supportFontSizeSlider || supportFonts

    // canSetBg also turns on the corner row, even when none of the radius flags is set.
    val cornerRadius: Boolean get() = hasCornerRadius || supportRadius || supportCornerRadius || canSetBg

    val cornerRadiusRange: IntRange get() = radiusRange ?: DEFAULT_CORNER_RADIUS_RANGE

    // supportTextAlpha counts here too, so it shows the same alpha row as hasBackgroundAlpha.
    val backgroundAlpha: Boolean get() = hasBackgroundAlpha || supportOpacity || supportTextAlpha

    val backgroundSize: Boolean get() = hasBackgroundSize || supportAdditionalHeight || supportPadding

    // Needs both the blur flag and image support. For example, supportBg = BG_SUPPORT_COLOR with
    // hasBackgroundBlur = true gives false, so the blur row stays hidden.
    val backgroundBlur: Boolean get() = hasBackgroundBlur && isSupportBackgroundImage

    companion object {
        /**
         * Background support is a bit set: 0 is neither kind, 1 is colour, 2 is image, and they
         * combine with or.
         */
        const val BG_NOT_SUPPORT = 0
        const val BG_SUPPORT_COLOR = 1
        const val BG_SUPPORT_IMAGE = 2
        /**
         * Both bits together, which is 3.
         */
        const val BG_ALL_SUPPROT = BG_SUPPORT_COLOR or BG_SUPPORT_IMAGE

        /**
         * Used for fontSizeRange only when fontSizeIntRange, defaultFontSizeRange and width are
         * all null, since each of these defaults to the one before it.
         */
        private val DEFAULT_FONT_SIZE_RANGE = 12..56
        /**
         * Used by cornerRadiusRange whenever radiusRange is null.
         */
        private val DEFAULT_CORNER_RADIUS_RANGE = 0..40
    }
}
