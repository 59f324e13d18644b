/*
 * Koin definition that creates a MomentApi proxy from the Retrofit passed to its constructor,
 * ignoring the scope and any parameters.
 */
package com.briverex.ticker

import com.briverex.ticker.api.service.MomentApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class MomentApiProvider(private val retrofit: Retrofit): (Scope, ParametersHolder) -> MomentApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MomentApi
            = retrofit.create(MomentApi::class.java)
}
