/*
 * Wraps component callbacks as a Koin ViewModelOwner, treating them as the store owner and, where
 * possible, as the saved-state owner.
 */
package com.briverex.ticker.ui.fragment

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * ViewModel 所有者提供器
 * 由 ComponentCallbacks 构建 ViewModelOwner
 */
class OwnerViewModelProvider(private val callbacks: ComponentCallbacks) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        // The hard cast throws when the callbacks are not a store owner. The safe cast leaves
        // saved state null instead.
        return ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)
    }
}
