/*
 * Holds the label filter state for the UI: every stored label as live ObjectBox query results, and
 * the currently chosen labels as LiveData. updateSelectedLabels normalises a selection, saves its
 * ids as a string set in the default shared preferences and then posts it. getSelectedLabelData
 * restores that saved set, rebuilds Label objects from it and feeds them back through the same
 * normalisation, which saves the set again.
 */
package com.briverex.ticker.bean.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import com.briverex.ticker.R
import com.briverex.ticker.bean.Label
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.util.LabelDefaults
import io.objectbox.android.ObjectBoxLiveData
import app.moment.LabelRepository

class LabelModel(val context: Context) : ViewModel() {

    /**
     * 所有可选标签
     */
    val labelData by lazy {
        // Unfiltered query over the label box; ObjectBoxLiveData re-runs it and emits new results
        // when the box changes while it is observed.
        ObjectBoxLiveData(
            DBBox.labelBox.query().build()
        )
    }

    /**
     * 已经选择的标签
     */
    val selectedLabelData: MutableLiveData<List<Label>> = MutableLiveData<List<Label>>()

    //0：全部标签 -1：倒计时 、-2：计数、-3：生日、-4：纪念日、-5：时间流逝进度、-6：时间消耗
    fun updateSelectedLabels(selectedLabels: List<Label>) {
        // Copy so the caller's list is untouched; user labels with positive ids pass through
        // unchanged unless a built-in id is also present.
        val newLabels = selectedLabels.toMutableList()
        // Built-in ids are exclusive and are checked in the fixed order 0, -2, -1, -4, -6, -5, -3;
        // the first match replaces the whole selection, e.g. ids [5, -1, -3] become just the
        // countdown label.
        if (selectedLabels.any { it.id == 0L }) {
            newLabels.clear()
            newLabels.add(LabelDefaults.getLabelAll())
        } else if (selectedLabels.any { it.id == -2L }) {
            newLabels.clear()
            newLabels.add(LabelDefaults.getLabelCounting())
        } else if (selectedLabels.any { it.id == -1L }) {
            newLabels.clear()
            newLabels.add(LabelDefaults.getLabelCountdown())
        } else if (selectedLabels.any { it.id == -4L }) {
            newLabels.clear()
            newLabels.add(LabelDefaults.getLabelAnniversary())
        } else if (selectedLabels.any { it.id == -6L }) {
            newLabels.clear()
            newLabels.add(LabelDefaults.getLabelTimeUsage())
        } else if (selectedLabels.any { it.id == -5L }) {
            newLabels.clear()
            newLabels.add(LabelDefaults.getLabelTimeProgress())
        } else if (selectedLabels.any { it.id == -3L }) {
            newLabels.clear()
            newLabels.add(LabelDefaults.getLabelBirthday())
        }
        // An empty input yields the all label, so the saved set is never empty.
        if (selectedLabels.isEmpty()) {
            newLabels.add(LabelDefaults.getLabelAll())
        }
        // Ids are stored as strings under the same key that getSelectedLabelData reads; apply
        // writes asynchronously.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet(
            "ahVeD9ab",
            newLabels.map { it.id.toString() }.toSet()
        ).apply()
        // postValue lets this run off the main thread; observers receive the list later on the
        // main thread.
        selectedLabelData.postValue(newLabels)
    }

    fun getSelectedLabelData() {
        // With nothing saved, the default set containing "0" restores the all label.
        val labelIds =
            PreferenceManager.getDefaultSharedPreferences(context).getStringSet(
                "ahVeD9ab",
                setOf("0")
            )!!.map { it.toLong() }
        val labels = labelIds.map {
            val label = Label()
            label.id = it
            // 0 and the negative ids are built-in filters named from string resources; any other
            // id takes its name from the stored label.
            when (label.id) {
                0L -> label.name = context.getString(R.string.all)
                -1L -> label.name = context.getString(R.string.countdown)
                -2L -> label.name = context.getString(R.string.counting)
                -3L -> label.name = context.getString(R.string.birthday)
                -4L -> label.name = context.getString(R.string.memorial_day)
                -5L -> label.name = context.getString(R.string.time_progress)
                -6L -> label.name = context.getString(R.string.time_usage)
                else -> {
                    // An id with no stored label keeps a null name and is dropped by the filter
                    // below, so labels that no longer exist fall out of the saved selection.
                    LabelRepository.getLabelById(label.id)?.let { l ->
                        label.name = l.name
                    }
                }
            }
            label
        }.filter { !it.name.isNullOrEmpty() }
        // Re-runs normalisation and rewrites the preference; if every id was dropped, the empty
        // list becomes the all label.
        updateSelectedLabels(labels)
    }
}
