package com.briverex.ticker.ui.text

/**
 * A view that runs something of its own (a ticking block, a moving picture) and stops and restarts it
 * with the screen that shows it.
 */
interface Pausable {
    fun onPause()
    fun onResume()
}
