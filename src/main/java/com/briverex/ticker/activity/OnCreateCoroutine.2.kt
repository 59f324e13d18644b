package com.briverex.ticker.activity

import com.briverex.ticker.util.C
import com.briverex.ticker.util.AndroidVersion
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope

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
