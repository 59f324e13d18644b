package com.briverex.ticker.util

/** KeyValue 中账号数据的键：当前用户和会员信息，各以 JSON 存放。 */
object KeyNames {
    fun user() = "user"

    fun premium() = "premium"
}
