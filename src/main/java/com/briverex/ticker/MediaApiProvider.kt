/*
 * Koin definition that asks the held Retrofit for a MediaApi proxy each time it runs; the scope
 * and parameters go unused.
 */
package com.briverex.ticker

import com.briverex.ticker.api.service.MediaApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class MediaApiProvider(private val retrofit: Retrofit): (Scope, ParametersHolder) -> MediaApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MediaApi = retrofit.create(MediaApi::class.java)
}
