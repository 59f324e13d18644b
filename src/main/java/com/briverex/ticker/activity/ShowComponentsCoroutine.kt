/*
 * Suspends the calling coroutine for 5000 milliseconds, then returns.
 */
package com.briverex.ticker.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowComponentsCoroutine
{
    suspend operator fun CoroutineScope.invoke(){
        delay(5000)
    }
}
