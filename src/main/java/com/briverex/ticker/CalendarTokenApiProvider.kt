/*
 * Koin definition that turns the held Retrofit into an ICalendarTokenApi proxy whenever Koin
 * resolves that type; the scope and parameters go unused.
 */
package com.briverex.ticker

import com.briverex.ticker.api.service.ICalendarTokenApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class CalendarTokenApiProvider(private val retrofit: Retrofit): (Scope, ParametersHolder) -> ICalendarTokenApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ICalendarTokenApi
            = retrofit.create(ICalendarTokenApi::class.java)
}
