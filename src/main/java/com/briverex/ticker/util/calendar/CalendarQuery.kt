package com.briverex.ticker.util.calendar

import android.content.Context
import android.net.Uri

/**
 * Helpers for querying calendar content providers.
 */
object CalendarQuery {

    /**
     * 查询日历中是否已经存在特定id的记录
     * @param context 上下文
     * @param id 事件id
     * @param uri 内容提供者Uri
     * @param idField id对应的字段名称
     */
    fun hasRecord(context: Context, id: Long, uri: Uri, idField: String): Boolean {
        var result = false
        // The id is passed as a selection argument, not inlined.
        val cursor = context.contentResolver.query(uri, arrayOf(idField), "$idField = ?", arrayOf(id.toString()), null)
        // A null cursor counts as no record.
        val count = cursor?.count ?: 0
        cursor?.close()
        if (count > 0) result = true
        return result
    }
}
