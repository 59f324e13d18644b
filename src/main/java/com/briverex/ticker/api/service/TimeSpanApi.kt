/*
 * Retrofit suspend endpoints on the "timespan" path for uploading, fetching and deleting time
 * spans. Every call returns Result<WebTimeSpan>.
 */
package com.briverex.ticker.api.service

import com.briverex.ticker.api.result.Result
import com.briverex.ticker.api.result.WebTimeSpan
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query
import kotlin.jvm.JvmSuppressWildcards

interface TimeSpanApi {

    /**
     * Keeps the Kotlin List parameter from reaching Retrofit as a wildcard type.
     */
    @JvmSuppressWildcards
    @POST("timespan")
    suspend fun upload(
        @Body timespan: List<WebTimeSpan>
    ): Result<WebTimeSpan>

    @GET("timespan/moment")
    suspend fun getByMoment(
        @Query("uuid") uuid: String
    ): Result<WebTimeSpan>

    /**
     * Retrofit leaves out a null updateAt query parameter.
     */
    @GET("timespan")
    suspend fun get(
        @Query("updateAt") updateAt: Long? = null
    ): Result<WebTimeSpan>

    @HTTP(method = "DELETE", path = "timespan", hasBody = true)
    suspend fun delete(
        @Body uuid: List<String>
    ): Result<WebTimeSpan>
}
