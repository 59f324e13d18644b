/*
 * Koin definition producing a PremiumApi proxy from the constructor's Retrofit each time it runs;
 * the scope and parameters play no part.
 */
package com.briverex.ticker

import com.briverex.ticker.api.service.PremiumApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class PremiumApiProvider(private val retrofit: Retrofit): (Scope, ParametersHolder) -> PremiumApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PremiumApi
            = retrofit.create(PremiumApi::class.java)
}
