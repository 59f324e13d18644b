/*
 * Shows the visible moments, loaded from the repository when the adapter is created, as compact
 * rows. Each row has a rounded thumbnail and a formatted countdown title.
 */
package com.briverex.ticker.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.ItemOverlapMomentBinding
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.getImageOrDefault
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.moment.MomentRepository

class OverlapItemAdapter :
    BaseQuickAdapter<Moment, BaseDataBindingHolder<ItemOverlapMomentBinding>>(R.layout.item_overlap_moment) {
    init {
        // Nothing else in this class reloads the list, so it reflects the repository as it was at
        // construction.
        data.addAll(MomentRepository.getVisible())
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemOverlapMomentBinding>,
        item: Moment
    ) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.moment = item
            val countdownFormatter = CountdownFormatter(context)
                .setMoment(item)
                .setFlexibleBuild(true)
            // Glide decodes the image at 100x50 with 5px corners. Loading into binding.imageView
            // replaces any earlier request still pending on a recycled view.
            Glide.with(context).asBitmap().load(item.getImageOrDefault(context)).override(100, 50)
                .transform(RoundedCorners(5)).into(binding.imageView)
            binding.titleText.text = countdownFormatter.buildSpannedText()
        }
    }


}
