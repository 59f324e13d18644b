// Stand-in for BaseRecyclerViewAdapterHelper v3's BaseDraggableModule (the library is served by no registry here):
// long-press dragging of an adapter's rows through an ItemTouchHelper, moving the items in the adapter's data and
// telling the app's ItemDragListener.
package com.chad.library.adapter.base.module

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import adapter.listener.ItemDragListener
import adapter.listener.ItemDragSetter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import java.util.Collections

open class BaseDraggableModule(private val baseQuickAdapter: BaseQuickAdapter<*, *>) : ItemDragSetter {

    var isDragEnabled = false
    var isSwipeEnabled = false

    /**
     * Never set here, so attachToRecyclerView does nothing until both are assigned; the library
     * creates the callback and the helper itself.
     */
    lateinit var itemTouchHelperCallback: DragAndSwipeCallback
    lateinit var itemTouchHelper: ItemTouchHelper

    private var onItemDragListener: ItemDragListener? = null

    override fun setOnItemDragListener(listener: ItemDragListener?) {
        onItemDragListener = listener
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        if (::itemTouchHelper.isInitialized) itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    open fun onItemDragStart(viewHolder: RecyclerView.ViewHolder) {
        onItemDragListener?.onItemDragStart(viewHolder, viewHolder.bindingAdapterPosition)
    }

    /** Moves the dragged row's item to the target row's place, step by step so the others keep their order. */
    open fun onItemDragMoving(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        val from = source.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        val data = baseQuickAdapter.data
        if (from < 0 || to < 0 || from >= data.size || to >= data.size) return
        if (from < to) {
            for (i in from until to) Collections.swap(data, i, i + 1)
        } else {
            for (i in from downTo to + 1) Collections.swap(data, i, i - 1)
        }
        baseQuickAdapter.notifyItemMoved(from, to)
        onItemDragListener?.onItemDragMove(source, from, target, to)
    }

    open fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder) {
        onItemDragListener?.onItemDragEnd(viewHolder, viewHolder.bindingAdapterPosition)
    }
}
