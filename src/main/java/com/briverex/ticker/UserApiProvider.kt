/*
 * Koin definition that asks the held Retrofit for a UserApi proxy each time it runs; the scope and
 * parameters are ignored.
 */
package com.briverex.ticker

import com.briverex.ticker.api.service.UserApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class UserApiProvider(private val retrofit: Retrofit): (Scope, ParametersHolder) -> UserApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserApi
            = retrofit.create(UserApi::class.java)
}
