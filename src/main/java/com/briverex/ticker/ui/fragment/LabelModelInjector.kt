/*
 * Produces the LabelModel ViewModel. It builds a Koin factory bound to the root scope and hands
 * that factory to a ViewModelProvider on the owner's store. The owner function is passed into the
 * factory and is also called directly for the store.
 */
package com.briverex.ticker.ui.fragment

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import com.briverex.ticker.bean.model.LabelModel
import androidx.lifecycle.ViewModelProvider
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * 标签模型依赖注入器
 * 通过 Koin 获取 LabelModel ViewModel 实例
 */
class LabelModelInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    /**
     * The opt-in is needed because the code reaches Koin's scope registry.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val factory = getViewModelFactory(owner, LabelModel::class, qualifier, parameters, scope = callbacks.getKoin().scopeRegistry.rootScope)
        // ViewModelProvider returns the LabelModel already held in that store if there is one. The
        // factory therefore only creates a model on the first request for this owner.
        return ViewModelProvider(owner().storeOwner, factory)[LabelModel::class.java]
    }
}
