/*
 * Resolves UserModel from the Koin container reached through the given ComponentCallbacks,
 * forwarding the optional qualifier and parameters.
 */
package com.briverex.ticker.activity

import android.content.ComponentCallbacks
import com.briverex.ticker.bean.model.UserModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserModelProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<UserModel>(0), () -> UserModel {

    override fun invoke(): UserModel {
        // Each invoke repeats the lookup, so instance sharing follows the Koin definition of
        // UserModel.
        return componentCallbacks.getKoin().get(UserModel::class, qualifier, parameters)
    }
}
