/*
 * Koin definition that builds a LabelModel from the Android context registered with the resolving
 * scope, using a single stateless shared instance.
 */
package com.briverex.ticker

import com.briverex.ticker.bean.model.LabelModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LabelModelFactory private constructor(): (Scope, ParametersHolder) -> LabelModel {
    /**
     * Koin throws here if it was started without an Android context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LabelModel
            = LabelModel(scope.androidContext())
    companion object {
        val instance = LabelModelFactory()
    }
}
