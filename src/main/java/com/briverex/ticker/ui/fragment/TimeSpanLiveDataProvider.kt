/*
 * Supplies ObjectBox LiveData covering every TimeSpan, by calling liveAll on each invocation.
 */
package com.briverex.ticker.ui.fragment

import app.moment.TimeSpanQueries
import com.briverex.ticker.bean.TimeSpan
import io.objectbox.android.ObjectBoxLiveData

/**
 * 时间片段 LiveData 提供器
 * 处理时间片段数据的实时查询
 */
object TimeSpanLiveDataProvider : () -> ObjectBoxLiveData<TimeSpan> {

    override fun invoke(): ObjectBoxLiveData<TimeSpan> {
        return TimeSpanQueries.liveAll()
    }
}
