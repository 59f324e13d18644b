/*
 * Shared by the detail screen's fragments through the activity's view model store. The control
 * colours are fixed from the OLED setting when the view model is created, and fullscreen is the
 * only state that changes.
 */
package com.briverex.ticker.ui.moment

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briverex.ticker.R
import com.briverex.ticker.db.repository.DetailSettingsRepository

/**
 * What the detail screen's fragments share: whether the screen is in fullscreen, and the colours of
 * its controls, which follow the detail settings (in OLED mode the controls lose their backdrops so
 * the screen stays black around the countdown).
 */
class DetailViewModel : ViewModel() {

    /**
     * Read once, so a change to the OLED setting shows only when a new view model is created.
     */
    private val oledMode = DetailSettingsRepository.findFirst().isOledMode

    private val _fullscreen = MutableLiveData(false)

    /** True while the screen shows the countdown alone, without its menu and functions. */
    val fullscreen: LiveData<Boolean> = _fullscreen

    /** The backdrop tint of the menu's buttons. */
    @ColorInt
    val normalColor: Int = if (oledMode) Color.TRANSPARENT else 0x66000000

    /** The backdrop of the menu's buttons (a disc, lighter while pressed). */
    @DrawableRes
    val selectedDrawable: Int = R.drawable.detail_menu_button_bg

    /** The tint of the functions bar. */
    @ColorInt
    val backgroundColor: Int = if (oledMode) Color.TRANSPARENT else 0x55000000

    /** The colour of the functions' icons and titles. */
    @ColorInt
    val buttonColor: Int = if (oledMode) Color.GRAY else Color.WHITE

    fun toggleFullscreen() {
        // A null value counts as off, so the first toggle always turns fullscreen on.
        _fullscreen.value = _fullscreen.value != true
    }
}
