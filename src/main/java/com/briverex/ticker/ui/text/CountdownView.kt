package com.briverex.ticker.ui.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.CountdownFormatter

/**
 * Shows a moment's countdown, built by CountdownFormatter as the widgets build it: the "还有/已经"
 * word, then each unit of the moment's countdown format with its value (e.g. "还有12天"). The values
 * are drawn at the view's text size and their units at two thirds of it.
 */
class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Rebuilds the text for the moment; a null moment clears it.
     */
    fun setMoment(moment: Moment?) {
        if (moment == null) {
            text = ""
            return
        }
        val valueSize = (textSize / resources.displayMetrics.density).toInt()
        text = CountdownFormatter(context)
            .setMoment(moment)
            .setValueSize(valueSize)
            .setUnitSize(valueSize * 2 / 3)
            .buildSpannedText()
    }
}
