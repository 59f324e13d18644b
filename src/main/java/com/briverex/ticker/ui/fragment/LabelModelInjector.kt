package com.briverex.ticker.ui.fragment

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import com.briverex.ticker.bean.model.LabelModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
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

    override fun invoke(): ViewModel {
        // Resolves LabelModel through the supplied owner lambda, so its scope follows whatever
        // that owner returns.
        return callbacks.getViewModel(qualifier, LabelModel::class, owner, parameters)
    }
}
