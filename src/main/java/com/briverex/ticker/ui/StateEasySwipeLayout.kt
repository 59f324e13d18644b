package com.briverex.ticker.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The root of a moment item in the main list: holds the item's card. The list's bindings only hand
 * it out as the item's root view.
 */
class StateEasySwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
