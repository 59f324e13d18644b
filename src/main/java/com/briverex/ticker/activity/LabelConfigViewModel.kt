/*
 * Turns the store's observed labels into LabelItem rows for the list screen.
 */
package com.briverex.ticker.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.moment.LabelRepository

/**
 * Holds the user's labels for the label list; the list follows the store, so an added, renamed or
 * deleted label shows at once.
 */
class LabelConfigViewModel : ViewModel() {
    /**
     * The mapping is built on the first getLabelList() call and shared after that. Every store
     * emission rebuilds all the rows.
     */
    private val labels: LiveData<List<LabelItem>> by lazy {
        LabelRepository.observeLabels().map { labels -> labels.map { LabelItem(it) } }
    }

    fun getLabelList(): LiveData<List<LabelItem>> = labels
}
