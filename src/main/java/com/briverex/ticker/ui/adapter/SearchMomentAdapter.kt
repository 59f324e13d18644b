/*
 * Lists search results grouped under section headers, using one layout for header rows and another
 * for moment rows. convert fills a moment row with its name, a month-day date, a day count, a
 * status badge and a thumbnail. convertHeader sizes each header according to whether it is marked
 * large.
 */
package com.briverex.ticker.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briverex.ticker.R
import com.briverex.ticker.bean.CountdownFormat
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.ImageLoader
import com.briverex.ticker.util.getImageOrDefault
import com.briverex.ticker.util.ext.dpToPx
import com.briverex.ticker.util.ext.hideView
import com.briverex.ticker.util.ext.setVisibleIf
import com.briverex.ticker.util.ext.showView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class SearchMomentAdapter(data: MutableList<SearchSection>) : BaseSectionQuickAdapter<SearchSection, BaseViewHolder>(R.layout.item_search_result_header, R.layout.item_search_moment, data) {
    override fun convert(holder: BaseViewHolder, item: SearchSection) {
        val nameTextView = holder.getView<TextView>(R.id.tv_name)
        val targetDateView = holder.getView<TextView>(R.id.tv_date)
        val daysTextView = holder.getView<TextView>(R.id.tv_days)
        val thumbImageView = holder.getView<ImageView>(R.id.iv_moment)
        val bookmarkView = holder.getView<ImageView>(R.id.img_bookmark)
        // Moment rows require a moment, so a section that reaches convert without one throws here.
        val moment = item.moment!!
        nameTextView.text = moment.name
        targetDateView.text = moment.solarDate.toString(context.getString(com.briverex.ticker.R.string.format_mm_dd))
        // This assignment changes the moment held by the section itself, not just this row's
        // display, before the formatter reads it.
        moment.countdownFormat = CountdownFormat.getDaysOnly()
        daysTextView.text = CountdownFormatter(context)
                .setMoment(moment)
                .setPersistRecurrent(false)
                .setValueSize(32)
                .setAppendSuffix(false)
                .setFlexibleBuild(true)
                .setAppendUnits(false)
                .buildSpannedText()
        val momentUuid = moment.uuid
        setVisibleIf(bookmarkView, momentUuid.isNullOrEmpty() || moment.isArchived)
        // A missing or empty uuid takes precedence, so such a moment shows the cloud badge even
        // when it is also archived. An archived moment with a uuid shows the archived badge, and
        // any other moment shows none.
        when {
            momentUuid.isNullOrEmpty() -> {
                bookmarkView.showView()
                bookmarkView.setImageResource(R.drawable.ic_bookmark_cloud)
            }
            moment.isArchived -> {
                bookmarkView.showView()
                bookmarkView.setImageResource(R.drawable.ic_bookmark_archived)
            }
            else -> {
                bookmarkView.hideView()
            }
        }
        // The image comes from getImageOrDefault and is cross-faded in once loaded.
        ImageLoader.with(thumbImageView)
                .load(moment.getImageOrDefault(context))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(thumbImageView)
    }

    override fun convertHeader(helper: BaseViewHolder, item: SearchSection) {
        val header = helper.getView<TextView>(R.id.tv_search_header)
        header.text = item.header
        // Large headers get 24sp text with only 2dp of bottom padding, and others get 14sp with
        // 16dp. Each branch sets both values, so a recycled header view is fully reset.
        if (item.isLargeHeader) {
            header.setPadding(0, 0, 0, dpToPx(2))
            header.textSize = 24f
        } else {
            header.textSize = 14f
            header.setPadding(0, 0, 0, dpToPx(16))
        }
    }
}
