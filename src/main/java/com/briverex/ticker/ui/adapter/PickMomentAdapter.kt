/*
 * A pick list of moments whose selection lives in checkedMoments. Tapping a row's background runs
 * toggleMoment, which changes that list and refreshes rows, and convert draws a check mark for
 * each moment whose id is in it. In single mode a tap replaces the selection. A tap on the only
 * selected moment clears it, but only when allowEmpty is set. Otherwise taps add or remove by id.
 * Time-usage moments show their summed time spans instead of a countdown.
 */
package com.briverex.ticker.ui.adapter

import android.view.View
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.ItemPickMomentBinding
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.getImageOrDefault
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.briverex.ticker.util.ext.formatPeriod
import com.briverex.ticker.util.ext.hideView as hide
import com.briverex.ticker.util.ext.showView as show
import com.briverex.ticker.util.ext.toPeriod
import app.moment.TimeSpanQueries

class PickMomentAdapter :
    BaseQuickAdapter<Moment, BaseDataBindingHolder<ItemPickMomentBinding>>(R.layout.item_pick_moment) {

    companion object {
        private fun toggleMoment(adapter: PickMomentAdapter, moment: Moment, view: View) {
            if (adapter.single) {
                // Single mode finds the moment with indexOf, which uses equals, while multi mode
                // matches by id.
                val momentIndex = adapter.checkedMoments.indexOf(moment)
                if (adapter.checkedMoments.size == 1 && momentIndex > -1) {
                    // single mode
                    if (adapter.allowEmpty) {
                        adapter.checkedMoments.clear()
                        // Only the cleared row is redrawn, since it was the only checked one.
                        adapter.notifyItemChanged(adapter.data.indexOf(moment))
                    }
                    return
                } else {
                    adapter.checkedMoments.clear()
                    adapter.checkedMoments.add(moment)
                }
            } else {
                val moments = adapter.checkedMoments.filter { it.id == moment.id }
                if (moments.isNotEmpty()) {
                    adapter.checkedMoments.removeAll { it.id == moment.id }
                } else {
                    adapter.checkedMoments.add(moment)
                }
            }
            // Every row is redrawn because in single mode the previously checked row, wherever it
            // sits, must lose its check mark.
            adapter.notifyDataSetChanged()

        }
    }

    val checkedMoments: MutableList<Moment> = mutableListOf()

    var allowEmpty = false

    var single = true

    override fun convert(holder: BaseDataBindingHolder<ItemPickMomentBinding>, item: Moment) {
        val binding = holder.dataBinding as ItemPickMomentBinding

        Glide.with(Utils.getApp()).asBitmap().load(item.getImageOrDefault(context)).override(100, 50)
            .transform(RoundedCorners(5)).into(binding.momentImage)
        val countdownFormatter = CountdownFormatter(context)
            .setMoment(item)
            .setTimeBold(true)
            .setFlexibleMaxLength(12)
            .setValueSize(14)
            .setUnitSize(12)
            .setFlexibleBuild(true)

        binding.nameText.text = item.name
        if (item.type == MomentType.TIME_USAGE) {
            // Queries the stored time spans on every bind, so the shown total is current as of the
            // last redraw.
            val timeSpans = TimeSpanQueries.listByMoment(item.id)
            val period = timeSpans.toPeriod()
            binding.daysText.text = period.formatPeriod(detail = true, valueSize = 14,
                unitSize = 12, autoFold = true)
        } else {
            binding.daysText.text = countdownFormatter.buildSpannedText()
        }
        if (checkedMoments.any { it.id == item.id }) {
            binding.checkImage.show()
        } else {
            binding.checkImage.hide()
        }
        // A new listener is set on each bind, so it toggles the item currently bound to this
        // recycled view.
        binding.background.setOnClickListener(View.OnClickListener { view ->
            PickMomentAdapter.toggleMoment(
                this,
                item,
                view
            )
        })
    }
}
