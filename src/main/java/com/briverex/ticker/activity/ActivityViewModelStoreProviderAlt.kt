/*
 * Returns the activity's ViewModelStore whenever invoked, looked up from the activity on each call
 * instead of being stored.
 */
package com.briverex.ticker.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProviderAlt(
    private val componentActivity: ComponentActivity
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return componentActivity.viewModelStore
    }
}
