/*
 * Factory that resolves UserModel from the Koin container of the given ComponentCallbacks, passing
 * along the optional qualifier and parameters; each invoke repeats the lookup, so instance sharing
 * depends on the Koin declaration.
 */
package com.briverex.ticker.ui.account

import android.content.ComponentCallbacks
import com.briverex.ticker.bean.model.UserModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserModelProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserModel {
    override fun invoke(): UserModel =
        componentCallbacks.getKoin().get(UserModel::class, qualifier, parameters)
}
