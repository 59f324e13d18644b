/*
 * Factory that gets UserApi from the Koin container of the given ComponentCallbacks, passing along
 * the optional qualifier and parameters; each invoke looks it up again, so instance sharing
 * follows the Koin declaration.
 */
package com.briverex.ticker.ui.account

import android.content.ComponentCallbacks
import com.briverex.ticker.api.service.UserApi
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserApiProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserApi {
    override fun invoke(): UserApi =
        componentCallbacks.getKoin().get(UserApi::class, qualifier, parameters)
}
