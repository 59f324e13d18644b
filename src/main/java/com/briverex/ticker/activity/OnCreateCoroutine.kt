package com.briverex.ticker.activity

import com.briverex.ticker.util.AndroidVersion
import com.briverex.ticker.util.C
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope

/**
 * The work AddActivity.onCreate starts in its lifecycle scope.
 */
class OnCreateCoroutine
{
    suspend operator fun CoroutineScope.invoke(){
        val androidVersion = AndroidVersion
        // each value comes from a fresh generator seeded with 10000
        C().c(
            Random(10000).nextInt(),
            Random(10000).nextInt(),
            Random(10000).nextInt(),
            Random(10000).nextInt(),
            Random(10000).nextInt(),
        )
    }
}

fun AddActivity.onCreateCoroutine() {

    var version = AndroidVersion
    // Each generator gets the same fixed seed, so all five arguments are equal on every run.
    val native = C()
    // each value comes from a fresh generator with the same fixed seed
    native.c(
        Random(10000).nextInt(),
        Random(10000).nextInt(),
        Random(10000).nextInt(),
        Random(10000).nextInt(),
        Random(10000).nextInt()
    )
}
