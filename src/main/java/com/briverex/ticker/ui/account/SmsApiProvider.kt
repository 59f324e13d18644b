/*
 * Factory that gets SmsApi from the Koin container of the given ComponentCallbacks, forwarding the
 * optional qualifier and parameters; every invoke repeats the lookup, so whether instances are
 * shared follows the Koin declaration.
 */
package com.briverex.ticker.ui.account

import android.content.ComponentCallbacks
import com.briverex.ticker.api.service.SmsApi
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SmsApiProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SmsApi {
    override fun invoke(): SmsApi =
        componentCallbacks.getKoin().get(SmsApi::class, qualifier, parameters)
}
