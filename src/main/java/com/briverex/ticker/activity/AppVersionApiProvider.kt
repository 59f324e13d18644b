/*
 * Resolves AppVersionApi from the Koin container reached through the given ComponentCallbacks,
 * passing the optional qualifier and parameters through unchanged.
 */
package com.briverex.ticker.activity

import android.content.ComponentCallbacks
import com.briverex.ticker.api.service.AppVersionApi
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AppVersionApiProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<AppVersionApi>(0), () -> AppVersionApi {

    override fun invoke(): AppVersionApi {
        // Koin is asked again on every invoke, so whether the result is shared depends on how
        // AppVersionApi is defined in Koin.
        return componentCallbacks.getKoin().get(AppVersionApi::class, qualifier, parameters)
    }
}
