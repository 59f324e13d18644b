/*
 * Limits drag reordering so a row moves only when both the dragged row's view type and the view
 * type of the row it passes over are in allowedTypes. Returning false leaves both rows in place.
 */
package com.briverex.ticker.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.module.BaseDraggableModule

class MomentDragAndSwipeCallback(draggableModule: BaseDraggableModule) : DragAndSwipeCallback(draggableModule) {

    private val allowedTypes = intArrayOf(0, 2, 3, 4, 6, 8, 7)

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return allowedTypes.indexOf(source.itemViewType) != -1 && allowedTypes.indexOf(
            target.itemViewType
        ) != -1
    }
}
