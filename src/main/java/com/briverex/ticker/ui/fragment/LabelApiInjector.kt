/*
 * Resolves a LabelApi from the Koin container reached through the given component callbacks. The
 * optional qualifier and parameters are passed on unchanged.
 */
package com.briverex.ticker.ui.fragment

import android.content.ComponentCallbacks
import com.briverex.ticker.api.service.LabelApi
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * 标签 API 依赖注入器
 * 通过 Koin 获取 LabelApi 实例
 */
class LabelApiInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LabelApi {

    override fun invoke(): LabelApi {
        // Each invocation queries Koin again. Whether the same instance comes back depends on how
        // LabelApi is defined in Koin.
        return callbacks.getKoin().get(LabelApi::class, qualifier, parameters)
    }
}
