/*
 * Binds each focus TimeSpan into a history row, showing its duration in minutes and its start time
 * in a pattern taken from string resources. The delete button is registered for child clicks, so
 * taps on it go to the adapter's child-click listener.
 */
package com.briverex.ticker.ui.focus.history

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.briverex.ticker.R
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.databinding.ItemFoucusHistoryBinding

class FocusHistoryAdapter :
    BaseQuickAdapter<TimeSpan, BaseDataBindingHolder<ItemFoucusHistoryBinding>>(R.layout.item_foucus_history) {
    init {
        addChildClickViewIds(R.id.btn_delete)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemFoucusHistoryBinding>, item: TimeSpan) {
        holder.dataBinding?.titleText?.text = context.getString(
            R.string.how_many_minuts,
            item.duration.getStandardMinutes().toString()
        )
        holder.setText(
            R.id.tv_date,
            TimeUtils.getSafeDateFormat(context.getString(R.string.format_date_hh_mm)).format(item.startAt.toDate())
        )
    }
}
