package com.briverex.ticker.ui.adapter

import androidx.databinding.ViewDataBinding
import app.moment.TimeSpanQueries
import com.briverex.ticker.BR
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.ItemAnniversaryBinding
import com.briverex.ticker.databinding.ItemBirthdayBinding
import com.briverex.ticker.databinding.ItemMomentBinding
import com.briverex.ticker.databinding.ItemMomentExpandBinding
import com.briverex.ticker.databinding.ItemTimeUsageBinding
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.ext.formatDate
import com.briverex.ticker.util.ext.formatDuration
import com.briverex.ticker.util.ext.getAnniversaryText
import com.briverex.ticker.util.ext.total
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * The home list: one row per moment, each view type on the item binding made for it. A moment's
 * type comes from [itemTypeOf], so set it with [setMoments] rather than adding moments directly.
 */
class MomentsListAdapter :
    BaseMultiItemQuickAdapter<Moment, BaseDataBindingHolder<ViewDataBinding>>() {

    init {
        addItemType(TYPE_MOMENT, R.layout.item_moment)
        addItemType(TYPE_MOMENT_EXPAND, R.layout.item_moment_expand)
        addItemType(TYPE_BIRTHDAY, R.layout.item_birthday)
        addItemType(TYPE_ANNIVERSARY, R.layout.item_anniversary)
        addItemType(TYPE_MOMENT_PROGRESS, R.layout.item_moment_progress)
        addItemType(TYPE_BIRTHDAY_EXPAND, R.layout.item_birthday_expand)
        addItemType(TYPE_TIME_PROGRESS, R.layout.item_time_progress)
        addItemType(TYPE_TIME_USAGE, R.layout.item_time_usage)
        addItemType(TYPE_MOMENT_PROGRESS_EXPAND, R.layout.item_moment_progress_expand)
        // the collapsed countdown's days and the expanded rows' collapse button toggle the row
        addChildClickViewIds(R.id.tv_days, R.id.iv_collapse)
    }

    /** Shows these moments, in this order, telling the list only the rows that changed. */
    fun setMoments(moments: List<Moment>) {
        moments.forEach { it.itemType = itemTypeOf(it) }
        setDiffNewData(moments.toMutableList())
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: Moment) {
        val binding = holder.dataBinding ?: return
        binding.setVariable(BR.moment, item)
        binding.executePendingBindings()
        when (binding) {
            is ItemMomentBinding -> binding.daysText.text = countdownText(item)
            is ItemMomentExpandBinding -> binding.daysText.text = countdownText(item)
            is ItemBirthdayBinding -> binding.daysText.text = countdownText(item)
            is ItemAnniversaryBinding -> {
                binding.nameText.text = item.name
                binding.dateText.text = item.formatDate(true, false, false, false)
                binding.anniversaryText.text = item.getAnniversaryText()
            }
            // total time spent on this moment, from its time spans
            is ItemTimeUsageBinding -> binding.momentText.text = TimeSpanQueries.listByMoment(item.id).total().formatDuration()
        }
    }

    private fun countdownText(moment: Moment) =
        CountdownFormatter(context).setMoment(moment).setValueSize(28).setAppendSuffix(true).buildSpannedText()

    companion object {
        /** View types 0, 2, 3, 4, 6, 7 and 8 can be dragged (MomentDragAndSwipeCallback). */
        const val TYPE_MOMENT = 0
        const val TYPE_MOMENT_EXPAND = 1
        const val TYPE_BIRTHDAY = 2
        const val TYPE_ANNIVERSARY = 3
        const val TYPE_MOMENT_PROGRESS = 4
        const val TYPE_BIRTHDAY_EXPAND = 5
        const val TYPE_TIME_PROGRESS = 6
        const val TYPE_TIME_USAGE = 7
        const val TYPE_MOMENT_PROGRESS_EXPAND = 8

        /**
         * The row a moment takes: birthdays, anniversaries, time progress and time usage have their
         * own; a countdown with a start date shows its progress; birthdays, countdowns and progress
         * rows have an expanded form.
         */
        fun itemTypeOf(moment: Moment): Int = when (moment.type) {
            MomentType.BIRTHDAY -> if (moment.isExpanded) TYPE_BIRTHDAY_EXPAND else TYPE_BIRTHDAY
            MomentType.ANNIVERSARY -> TYPE_ANNIVERSARY
            MomentType.TIME_PROGRESS -> TYPE_TIME_PROGRESS
            MomentType.TIME_USAGE -> TYPE_TIME_USAGE
            else -> when {
                moment.startDate != null ->
                    if (moment.isExpanded) TYPE_MOMENT_PROGRESS_EXPAND else TYPE_MOMENT_PROGRESS
                moment.isExpanded -> TYPE_MOMENT_EXPAND
                else -> TYPE_MOMENT
            }
        }
    }
}
