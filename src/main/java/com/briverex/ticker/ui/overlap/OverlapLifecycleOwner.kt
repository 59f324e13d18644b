/*
 * Gives an overlay binding a lifecycle to observe with, lasting from construction until destroy.
 */
package com.briverex.ticker.ui.overlap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The lifecycle of one overlay window: resumed while the window is shown, destroyed once it is
 * removed. An overlay has no activity, so its binding follows its LiveData through this owner.
 */
internal class OverlapLifecycleOwner : LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    init {
        // Set at once, so observers become active as soon as the binding gets this owner.
        registry.currentState = Lifecycle.State.RESUMED
    }

    fun destroy() {
        // LiveData drops the observers of a destroyed owner.
        registry.currentState = Lifecycle.State.DESTROYED
    }
}
