/*
 * OkHttp interceptor that reads each response body as JSON and tells the optional listener when
 * its integer "code" field is non-zero, always passing the response on as received. A body that is
 * not a JSON object, or that has no integer "code", is passed on without a report. When the call
 * throws an IOException, the interceptor reports the error and returns a generated 201 response.
 * That response's body is a serialized Result with code 1001, so callers get a body to parse
 * instead of an exception.
 */
package com.briverex.ticker.api.interceptor

import com.google.gson.JsonParser
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.result.Result
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.api.utils.GsonUtil
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets

class ApiResultInterceptor(
    val listener: Api.FailureListener? = null
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            val response = chain.proceed(request)
            val body = response.body!!

            val source = body.source()
            val contentType: MediaType? = body.contentType()
            val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            // Buffers the whole body and reads a clone of the buffer, so the original bytes stay
            // unread for the downstream converter.
            source.request(Long.MAX_VALUE)
            val json = source.buffer.clone().readString(charset)

            val obj = runCatching { JsonParser.parseString(json).asJsonObject }.getOrNull()
                ?: return response
            // A missing "code" field, or one that is not an int, fails inside runCatching and
            // returns the response unchanged.
            val code = runCatching { obj["code"].asInt }.getOrNull() ?: return response
            if (code != 0) {
                val message = runCatching { obj.getAsJsonPrimitive("message").asString }.getOrNull()

                listener?.onFailure(
                    ResultError().let {
                        it.message = message
                        it.code = code
                        it
                    },
                    true
                )
            }
            return response
        } catch (e: IOException) {
            val result = ResultError().apply {
                this.message = e.message
                this.code = 1001
            }
            // An unknown-host failure reports ResultError.UNKNOWN_HOST in place of 1001, but the
            // generated body below still carries 1001.
            if (e is UnknownHostException) {
                result.code = ResultError.UNKNOWN_HOST
            }
            listener?.onFailure(result, true)

            val fail = Result<Any>().apply {
                this.code = 1001
                this.message = e.message
            }
            // orEmpty is used because the builder needs a non-null message, and an exception may
            // have none.
            return Response.Builder()
                .code(201)
                .request(request)
                .protocol(Protocol.HTTP_2)
                .message(fail.message.orEmpty())
                .body(GsonUtil.getGson().toJson(fail).toResponseBody(Api.JSON))
                .build()
        }
    }
}
