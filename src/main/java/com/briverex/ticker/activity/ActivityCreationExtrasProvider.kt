/*
 * Supplies the CreationExtras used to build an activity's view model, preferring a caller-given
 * producer and falling back to the activity's own default extras.
 */
package com.briverex.ticker.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<*>?,
    private val componentActivity: ComponentActivity
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val function0 = extrasProducer
        if (function0 != null) {
            // The cast throws ClassCastException if the producer returns another type, while a
            // null result falls through to the default.
            val invoke = function0.invoke() as CreationExtras?
            if (invoke != null) {
                return invoke
            }
        }

        return componentActivity.defaultViewModelCreationExtras
    }
}
