/*
 * Koin definition that builds a new TodayInHistoryViewModel with no dependencies; its single
 * stateless instance can be shared by any registration.
 */
package com.briverex.ticker

import com.briverex.ticker.ui.inhistory.TodayInHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TodayInHistoryViewModelFactory private constructor(): (Scope, ParametersHolder) -> TodayInHistoryViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TodayInHistoryViewModel
            = TodayInHistoryViewModel()
    companion object {
        val instance = TodayInHistoryViewModelFactory()
    }
}
