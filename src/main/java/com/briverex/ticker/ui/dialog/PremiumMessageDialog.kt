package com.briverex.ticker.ui.dialog

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.briverex.ticker.R
import com.briverex.ticker.activity.PremiumActivity
import com.briverex.ticker.util.ScreenUtils

/**
 * messageRes defaults to premium_moments_limited; callers can pass another string resource for the
 * message.
 */
class PremiumMessageDialog(context: Context, @StringRes messageRes: Int = R.string.premium_moments_limited) : BaseDialog(context) {

    companion object {
        /**
         * The activity is started before the dialog is dismissed.
         */
        private fun onBuyNowClick(context: Context, dialog: PremiumMessageDialog, view: View) {
            context.startActivity(Intent(context, PremiumActivity::class.java))
            dialog.dismiss() // Close the dialog
        }
    }

    init {
        setThemeColor(ContextCompat.getColor(context, R.color.summer_sky))
        setIcon(R.drawable.icon_premium)
        val textView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            gravity = Gravity.CENTER
            // The 16dp padding is converted to pixels, so the same inset applies on all four sides
            // regardless of screen density.
            val padding = ScreenUtils.dpToPx(16f)
            setPadding(padding, padding, padding, padding)
            setText(messageRes)
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCustomView(textView)
        // this is passed so the handler can dismiss this dialog after opening the premium screen.
        setPositiveButton(R.string.premium_buy_now) { onBuyNowClick(context, this, it) }
        setNegativeButton(null)

    }

}
