/*
 * Tells DiffUtil that two Moments are the same row when their ids match. The row needs no rebind
 * only when every field listed here is equal, including the display state isExpanded and the sort
 * position.
 */
package com.briverex.ticker.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.briverex.ticker.bean.Moment

class MomentDiffCallback : DiffUtil.ItemCallback<Moment>() {

    override fun areContentsTheSame(oldItem: Moment, newItem: Moment): Boolean {
        // A field left out of this chain will not cause a rebind when it is the only thing that
        // changes.
        return oldItem.name == newItem.name && oldItem.note == newItem.note && oldItem.dateType == newItem.dateType && oldItem.solarDate == newItem.solarDate && oldItem.sourceSolarDate == newItem.sourceSolarDate && oldItem.image == newItem.image && oldItem.deleteAt == newItem.deleteAt && oldItem.pauseAt == newItem.pauseAt && oldItem.anniversaryMode == newItem.anniversaryMode && oldItem.isExpanded == newItem.isExpanded && oldItem.archivedAt == newItem.archivedAt && oldItem.countdownFormat == newItem.countdownFormat && oldItem.time == newItem.time && oldItem.position == newItem.position
    }

    override fun areItemsTheSame(oldItem: Moment, newItem: Moment): Boolean {
        return oldItem.id == newItem.id
    }
}
