// Stand-in for BaseRecyclerViewAdapterHelper v3's BaseMultiItemQuickAdapter (the library is served by no registry
// here): a BaseQuickAdapter whose rows take the layout registered for their item's type.
package com.chad.library.adapter.base

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VH>(0, data) {

    private val layouts = SparseIntArray()

    /** Rows whose item has this type are inflated from this layout. */
    protected fun addItemType(type: Int, @LayoutRes layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layoutResId = layouts.get(viewType, 0)
        require(layoutResId != 0) { "no layout for item type $viewType" }
        return createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))
    }
}
