/*
 * Factory that resolves WeChatApi from the Koin container of the given ComponentCallbacks, passing
 * along the optional qualifier and parameters; each invoke asks Koin again, so instance sharing
 * depends on the Koin declaration.
 */
package com.briverex.ticker.ui.account

import android.content.ComponentCallbacks
import com.briverex.ticker.api.service.WeChatApi
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WeChatApiProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> WeChatApi {
    override fun invoke(): WeChatApi =
        componentCallbacks.getKoin().get(WeChatApi::class, qualifier, parameters)
}
