/*
 * Koin definition that returns the one Retrofit given to its constructor, so every call through it
 * yields that same object.
 */
package com.briverex.ticker

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class RetrofitProvider(
        private val retrofit: Retrofit): (Scope, ParametersHolder) -> Retrofit {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit = retrofit
}
