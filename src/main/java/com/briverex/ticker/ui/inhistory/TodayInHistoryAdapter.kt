/*
 * Fills one item_today_in_history row for each TodayHistory event.
 */
package com.briverex.ticker.ui.inhistory

import com.briverex.ticker.R
import com.briverex.ticker.api.result.TodayHistory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The rows of today in history: the year an event happened and what happened.
 */
class TodayInHistoryAdapter :
    BaseQuickAdapter<TodayHistory, BaseViewHolder>(R.layout.item_today_in_history) {

    override fun convert(holder: BaseViewHolder, item: TodayHistory) {
        // The year is passed as the argument of a string resource, so the text around it comes
        // from the resource, not from code.
        holder.setText(R.id.tv_year, context.getString(R.string.today_in_history_year, item.year))
        holder.setText(R.id.tv_event, item.title)
    }
}
