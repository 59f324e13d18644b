package com.briverex.ticker.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The background area of an expanded birthday item, behind its texts; the item binding holds it by
 * id and sets nothing on it.
 */
class MediaStyleBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
