/*
 * Resolves a UserModel from the Koin container reached through the given component callbacks. The
 * optional qualifier and parameters are forwarded as they are.
 */
package com.briverex.ticker.ui.fragment

import android.content.ComponentCallbacks
import com.briverex.ticker.bean.model.UserModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * 用户模型依赖注入器
 * 通过 Koin 获取 UserModel 实例
 */
class UserModelInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserModel {

    override fun invoke(): UserModel {
        // Koin is queried on every call. Whether the instance is shared depends on the UserModel
        // definition.
        return callbacks.getKoin().get(UserModel::class, qualifier, parameters)
    }
}
