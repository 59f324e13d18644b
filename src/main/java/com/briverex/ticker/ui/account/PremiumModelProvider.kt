/*
 * Factory that looks up PremiumModel in the Koin container of the given ComponentCallbacks,
 * forwarding the optional qualifier and parameters; every invoke repeats the lookup, so sharing of
 * the instance follows its Koin declaration.
 */
package com.briverex.ticker.ui.account

import android.content.ComponentCallbacks
import com.briverex.ticker.bean.model.PremiumModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PremiumModelProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PremiumModel {
    override fun invoke(): PremiumModel =
        componentCallbacks.getKoin().get(PremiumModel::class, qualifier, parameters)
}
