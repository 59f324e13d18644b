package com.briverex.ticker.api.service

import com.briverex.ticker.api.result.Result
import com.briverex.ticker.api.result.WebTimeSpan
import l4.a_2
import l4.f_2
import l4.h_2
import l4.o_2
import l4.t_2
import p2.m_2

/**
 * Each call returns a Result wrapper around WebTimeSpan data from the "timespan" endpoints.
 */
interface TimeSpanApi {

    @m_2
    @o_2("timespan")
    suspend fun upload(
        @a_2 timespan: List<WebTimeSpan>
    ): Result<WebTimeSpan>

    @f_2("timespan/moment")
    suspend fun getByMoment(
        @t_2("uuid") uuid: String
    ): Result<WebTimeSpan>

    @f_2("timespan")
    suspend fun get(
        @t_2("updateAt") updateAt: Long? = null
    ): Result<WebTimeSpan>

    /**
     * This is a DELETE that carries the uuid list as a request body, so hasBody must be true.
     */
    @h_2(method = "DELETE", path = "timespan", hasBody = true)
    suspend fun delete(
        @a_2 uuid: List<String>
    ): Result<WebTimeSpan>
}
