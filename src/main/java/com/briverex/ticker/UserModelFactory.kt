/*
 * Koin definition that constructs a new UserModel on each call, taking nothing from the scope or
 * parameters; one stateless instance is shared.
 */
package com.briverex.ticker

import com.briverex.ticker.bean.model.UserModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UserModelFactory private constructor(): (Scope, ParametersHolder) -> UserModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserModel = UserModel()
    companion object {
        val instance = UserModelFactory()
    }
}
