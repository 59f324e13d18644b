package com.briverex.ticker.ui.text

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.briverex.ticker.util.Analytics

/**
 * A text view for the numbers of a count, drawn in the numeral typeface the user chose and following
 * a new choice while it is on screen.
 */
open class FontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), Analytics.TypefaceListener {

    init {
        typeface = Analytics.instance().typeface()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Analytics.instance().addTypefaceListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Analytics.instance().removeTypefaceListener(this)
    }

    override fun onTypefaceChanged(typeface: Typeface) {
        setTypeface(typeface)
    }
}
