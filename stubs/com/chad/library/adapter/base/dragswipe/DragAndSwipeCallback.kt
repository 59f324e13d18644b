// Stand-in for BaseRecyclerViewAdapterHelper v3's DragAndSwipeCallback (the library is served by no registry here):
// the ItemTouchHelper callback of a BaseDraggableModule: long-press drags in the allowed directions, rows move onto
// rows of their own type.
package com.chad.library.adapter.base.dragswipe

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.BaseDraggableModule

open class DragAndSwipeCallback(private val draggableModule: BaseDraggableModule) : ItemTouchHelper.Callback() {

    private var dragMoveFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    private var dragging: RecyclerView.ViewHolder? = null

    fun setDragMoveFlags(flags: Int) {
        dragMoveFlags = flags
    }

    override fun isLongPressDragEnabled(): Boolean = draggableModule.isDragEnabled

    override fun isItemViewSwipeEnabled(): Boolean = draggableModule.isSwipeEnabled

    /**
     * Swipe flags are always 0 and the empty view may be dragged; the library allows swiping and
     * gives 0 flags to views the adapter makes itself.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(if (draggableModule.isDragEnabled) dragMoveFlags else 0, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = source.itemViewType == target.itemViewType

    override fun onMoved(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int
    ) {
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y)
        draggableModule.onItemDragMoving(source, target)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            dragging = viewHolder
            draggableModule.onItemDragStart(viewHolder)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (dragging === viewHolder) {
            dragging = null
            draggableModule.onItemDragEnd(viewHolder)
        }
    }

    /**
     * Does nothing, while the library removes the swiped row.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
