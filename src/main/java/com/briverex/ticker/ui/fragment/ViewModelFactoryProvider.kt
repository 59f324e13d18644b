/*
 * Chooses the ViewModel factory. It prefers the owner's default factory and otherwise uses the
 * fragment's own default factory.
 */
package com.briverex.ticker.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel 工厂提供器
 * 为 ViewModel 提供工厂实例
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value forces the lazy owner at this point, so the owner must be obtainable
        // when the factory is first requested.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
