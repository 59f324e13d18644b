/*
 * Adapts an untyped owner producer into a supplier of ViewModelStoreOwner.
 */
package com.briverex.ticker.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel 所有者提供器
 * 为 ViewModel 提供 ViewModelStoreOwner
 */
class ViewModelOwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        // If the producer returns null or a non-owner, this cast throws.
        return ownerProducer() as ViewModelStoreOwner
    }
}
