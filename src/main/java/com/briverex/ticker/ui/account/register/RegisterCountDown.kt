/*
 * Runs a countdown in the caller's scope. The flow emits on Dispatchers.Default, onStart disables
 * enable, and each number is formatted into the label. When the flow ends, the button is enabled
 * again and shows the re-send text.
 */
package com.briverex.ticker.ui.account.register

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.briverex.ticker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

// Counts down from seconds to 0 once per second, writing the button label into this LiveData
fun MutableLiveData<String>.countDown(
    scope: CoroutineScope,
    enable: MutableLiveData<Boolean>?,
    seconds: Int
) {
    scope.launch {
        flow {
            // The delay comes before each emit, so seconds = 3 gives 3, 2, 1, 0, one second apart.
            for (i in seconds downTo 0) {
                delay(1000)
                emit(i.toString())
            }
        }.flowOn(Dispatchers.Default)
            .onStart {
                enable?.postValue(false)
            }
            .onCompletion {
                // onCompletion also runs when the scope is cancelled, so enable is reset then too.
                enable?.postValue(true)
                postValue(ActivityUtils.getTopActivity().getString(R.string.re_send))
            }.collect {
                val string = ActivityUtils.getTopActivity().getString(R.string.count_down_btn)
                // postValue works from any thread, whatever dispatcher the scope uses.
                postValue(String.format(string, it))
            }
    }
}
