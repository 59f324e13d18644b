/*
 * Factory that resolves MomentApi from the Koin container reachable through the given
 * ComponentCallbacks, passing the optional qualifier and parameters; each invoke asks Koin again,
 * so how MomentApi is declared there decides whether instances are shared.
 */
package com.briverex.ticker.ui.account

import android.content.ComponentCallbacks
import com.briverex.ticker.api.service.MomentApi
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MomentApiProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MomentApi {
    override fun invoke(): MomentApi =
        componentCallbacks.getKoin().get(MomentApi::class, qualifier, parameters)
}
