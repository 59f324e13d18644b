/*
 * Koin definition that builds a PremiumModel by resolving its PremiumApi from the same scope, so a
 * PremiumApi definition must also be registered.
 */
package com.briverex.ticker

import com.briverex.ticker.api.service.PremiumApi
import com.briverex.ticker.bean.model.PremiumModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PremiumModelFactory private constructor(): (Scope, ParametersHolder) -> PremiumModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PremiumModel
            = PremiumModel(scope.get(PremiumApi::class, null, null))
    companion object {
        val instance = PremiumModelFactory()
    }
}
