/*
 * Holds the state of one label's screen. Compose reads the name as MutableState, and the label and
 * its moments are exposed as LiveData. setMoments and name edits change only this state, not the
 * store.
 */
package com.briverex.ticker.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.moment.LabelRepository
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment

/**
 * State of one label's screen: the edited name, the label and the moments it will hold once
 * saved. [editMoments] asks the screen's host to pick moments ([pickMoments]).
 */
class LabelEditViewModel : ViewModel() {
    private val title = mutableStateOf("")
    private val label = MutableLiveData<Label>()
    private val moments = MutableLiveData<List<Moment>>(emptyList())

    /** True while the host should show the moment picker. */
    val pickMoments = MutableLiveData(false)

    /** Loads the stored label with this id; an unknown id leaves a new, empty label. */
    fun load(labelId: Long) {
        // The early return leaves the label's value null, which the delete action in
        // LabelEditActivity checks before removing anything.
        val stored = LabelRepository.getLabelById(labelId) ?: return
        label.value = stored
        // A null name shows as an empty field.
        title.value = stored.name ?: ""
        // The moments are copied with toList, so later picks replace this list instead of changing
        // the label's own collection.
        moments.value = stored.moments.toList()
    }

    fun titleState(): MutableState<String> = title

    fun label(): LiveData<Label> = label

    fun moments(): LiveData<List<Moment>> = moments

    fun setMoments(picked: List<Moment>) {
        moments.value = picked
    }

    fun editMoments() {
        // The flag stays true until the host sets it back to false.
        pickMoments.value = true
    }
}
