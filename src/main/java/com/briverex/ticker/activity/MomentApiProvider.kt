/*
 * Resolves MomentApi from the Koin container reached through the given ComponentCallbacks,
 * forwarding the optional qualifier and parameters.
 */
package com.briverex.ticker.activity

import android.content.ComponentCallbacks
import com.briverex.ticker.api.service.MomentApi
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MomentApiProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<MomentApi>(0), () -> MomentApi {

    override fun invoke(): MomentApi {
        // Each invoke repeats the lookup; a null qualifier selects the unqualified MomentApi
        // definition.
        return componentCallbacks.getKoin().get(MomentApi::class, qualifier, parameters)
    }
}
