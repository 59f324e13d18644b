/*
 * Returns the activity's defaultViewModelProviderFactory whenever invoked, as a zero-argument
 * function that callers can hold and call later.
 */
package com.briverex.ticker.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryProviderAlt(
    private val componentActivity: ComponentActivity
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The factory is read fresh on each call.
        return componentActivity.defaultViewModelProviderFactory
    }
}
