/*
 * Forwards the night-mode value straight to AppCompatDelegate's process-wide default; nothing here
 * stores the choice.
 */
package com.briverex.ticker.util.ext

import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies the dark-mode choice of the preferences to every screen: [mode] is AppCompatDelegate's
 * night mode (-1 follows the system, 1 is light, 2 is dark); shown screens are recreated.
 */
fun applyUiMode(mode: Int) {
    AppCompatDelegate.setDefaultNightMode(mode)
}
