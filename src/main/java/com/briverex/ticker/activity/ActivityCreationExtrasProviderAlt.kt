/*
 * Returns the CreationExtras from the optional producer when it yields non-null, otherwise the
 * activity's defaultViewModelCreationExtras.
 */
package com.briverex.ticker.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProviderAlt(
    private val extrasProducer: Function0<*>?,
    private val componentActivity: ComponentActivity
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val function0 = extrasProducer
        if (function0 != null) {
            // A missing producer and a producer returning null are treated alike and both reach
            // the fallback below.
            val invoke = function0.invoke() as CreationExtras?
            if (invoke != null) {
                return invoke
            }
        }

        return componentActivity.defaultViewModelCreationExtras
    }
}
