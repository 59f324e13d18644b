/*
 * Holds the overlay card's state as LiveData for its binding. CountdownOverlap sets the moment and
 * the settings state, and a tap on the picture opens SettingsOverlap.
 */
package com.briverex.ticker.ui.overlap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briverex.ticker.bean.Moment

/**
 * The state of the countdown overlay: its moment, whether the name and countdown panel is open and
 * the card's alpha. A tap on the picture opens the overlay settings; while they are open the card
 * folds to its picture and is dimmed.
 */
class OverlapCountdownViewModel : ViewModel() {

    /**
     * There is no initial value, so observers see nothing until the first setMoment.
     */
    private val _moment = MutableLiveData<Moment>()
    private val _panelVisible = MutableLiveData(true)
    private val _alpha = MutableLiveData(1f)

    val moment: LiveData<Moment> = _moment
    val panelVisible: LiveData<Boolean> = _panelVisible
    val alpha: LiveData<Float> = _alpha

    /**
     * Shows the moment; called again with the same moment, it redraws the countdown for the time now.
     */
    fun setMoment(moment: Moment) {
        // LiveData dispatches even an equal value, which is what lets the tick redraw the
        // countdown.
        _moment.value = moment
    }

    fun onImageClick() {
        // The settings window in turn calls CountdownOverlap.onSettingsShown, which folds this
        // card.
        SettingsOverlap.inst.show()
    }

    /**
     * Folds the card while the overlay settings are open and unfolds it once they close.
     */
    fun setSettingsShown(shown: Boolean) {
        _panelVisible.value = !shown
        _alpha.value = if (shown) 0.6f else 1f
    }
}
