/*
 * Builds a premium prompt on BaseDialog: a theme colour, a premium icon, a centred text view as
 * the custom content and a single positive button that opens PremiumActivity. All setup runs in
 * init, so the dialog is ready to show as soon as it is constructed.
 */
package com.briverex.ticker.ui.dialog

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.briverex.ticker.R
import com.briverex.ticker.activity.PremiumActivity
import com.briverex.ticker.util.ScreenUtils

/**
 * Dialog prompting to watch an ad or upgrade to premium to unlock fonts
 */
class FontUnlockDialog(context: Context) : BaseDialog(context) {

    init {
        setThemeColor(ContextCompat.getColor(context, R.color.summer_sky))
        setIcon(R.drawable.icon_premium)

        // 16sp text with 16dp padding on each side, converted to pixels by ScreenUtils, filling
        // the dialog's width.
        val contentView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            gravity = Gravity.CENTER
            val padding = ScreenUtils.dpToPx(16f)
            setPadding(padding, padding, padding, padding)
            text = "观看广告以解锁字体，升级高级版可解除广告限制"
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

        setCustomView(contentView)

        setPositiveButton(R.string.premium_buy_now) {
            // The purchase screen is started before this dialog is dismissed.
            context.startActivity(Intent(context, PremiumActivity::class.java))
            dismiss()
        }
    }
}
