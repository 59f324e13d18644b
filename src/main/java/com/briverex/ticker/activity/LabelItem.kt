/*
 * Wraps a Label for one list row, turning a null name into an empty string and counting the
 * label's moments.
 */
package com.briverex.ticker.activity

import com.briverex.ticker.bean.Label

/**
 * One row of the label list: a label with the number of moments it holds.
 */
class LabelItem(private val label: Label) {
    fun getName(): String = label.name ?: ""

    fun getEventCount(): Int = label.moments.size

    fun getLabel(): Label = label
}
