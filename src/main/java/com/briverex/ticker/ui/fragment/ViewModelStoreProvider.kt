/*
 * Exposes the ViewModelStore of a lazily resolved owner.
 */
package com.briverex.ticker.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel 存储提供器
 * 为 ViewModel 提供 ViewModelStore
 */
class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The first call forces the lazy owner, and later calls reuse it.
        return owner.value.viewModelStore
    }
}
