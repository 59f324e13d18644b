/*
 * Koin definition that creates a WeChatApi proxy from the constructor's Retrofit each time it
 * runs, ignoring the scope and parameters.
 */
package com.briverex.ticker

import com.briverex.ticker.api.service.WeChatApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class WeChatApiProvider(private val retrofit: Retrofit): (Scope, ParametersHolder) -> WeChatApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WeChatApi
            = retrofit.create(WeChatApi::class.java)
}
