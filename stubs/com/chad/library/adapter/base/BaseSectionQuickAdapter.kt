// Stand-in for BaseRecyclerViewAdapterHelper v3's BaseSectionQuickAdapter (the library is served by no registry
// here): a list of section headers and rows, each drawn from its own layout.
package com.chad.library.adapter.base

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseSectionQuickAdapter<T : SectionEntity, VH : BaseViewHolder>(
    @LayoutRes sectionHeadResId: Int,
    @LayoutRes layoutResId: Int,
    data: MutableList<T>? = null
) : BaseMultiItemQuickAdapter<T, VH>(data) {

    /**
     * Headers take one grid span here; the library spans them across the full row.
     */
    init {
        addItemType(SectionEntity.HEADER_TYPE, sectionHeadResId)
        addItemType(SectionEntity.NORMAL_TYPE, layoutResId)
    }

    protected abstract fun convertHeader(helper: VH, item: T)

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == SectionEntity.HEADER_TYPE) {
            convertHeader(holder, getItem(position))
        } else {
            super.onBindViewHolder(holder, position)
        }
    }
}
