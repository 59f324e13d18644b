/*
 * Resolves UserApi from the Koin container reached through the given ComponentCallbacks,
 * forwarding the optional qualifier and parameters.
 */
package com.briverex.ticker.activity

import android.content.ComponentCallbacks
import com.briverex.ticker.api.service.UserApi
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserApiProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<UserApi>(0), () -> UserApi {

    override fun invoke(): UserApi {
        // Each invoke repeats the lookup; a null qualifier selects the unqualified UserApi
        // definition.
        return componentCallbacks.getKoin().get(UserApi::class, qualifier, parameters)
    }
}
