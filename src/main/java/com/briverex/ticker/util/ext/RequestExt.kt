/*
 * Wraps a suspending server call so that every outcome ends in exactly one of the two callbacks. A
 * thrown exception, a null result and a result that is not OK all go to error, while coroutine
 * cancellation passes through.
 */
package com.briverex.ticker.util.ext

import com.briverex.ticker.api.result.Result
import com.briverex.ticker.api.result.ResultError
import kotlinx.coroutines.CancellationException

/**
 * Calls the server: success gets the result when its code is 0, error gets the error otherwise, also when the
 * call itself fails (an HTTP error status or a body that is not the envelope).
 */
suspend fun <T> request(
    action: suspend () -> Result<T>?,
    success: (Result<T>) -> Unit = {},
    error: (ResultError) -> Unit = {}
) {
    val result = try {
        action()
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled coroutine stops instead of reporting an error.
        throw e
    } catch (e: Exception) {
        error(ResultError().apply { code = 1001; message = e.message })
        return
    }
    if (result != null && result.isOK()) {
        success(result)
    } else {
        error(ResultError().apply {
            // A null result also gets code 1001, as a thrown call does; any data is copied into a
            // new ArrayList.
            code = result?.code ?: 1001
            message = result?.message
            data = result?.data?.let { ArrayList<Any>(it) }
        })
    }
}
