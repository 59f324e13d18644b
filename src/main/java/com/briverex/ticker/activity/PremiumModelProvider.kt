/*
 * Resolves PremiumModel from the Koin container reached through the given ComponentCallbacks,
 * forwarding the optional qualifier and parameters.
 */
package com.briverex.ticker.activity

import android.content.ComponentCallbacks
import com.briverex.ticker.bean.model.PremiumModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PremiumModelProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<PremiumModel>(0), () -> PremiumModel {

    override fun invoke(): PremiumModel {
        // Each invoke repeats the lookup, so instance sharing follows the Koin definition of
        // PremiumModel.
        return componentCallbacks.getKoin().get(PremiumModel::class, qualifier, parameters)
    }
}
