/*
 * Builds a MomentsListAdapter whose items can be reordered by dragging but not swiped away. It
 * wires the drag callback into a new ItemTouchHelper that belongs to the adapter's draggable
 * module.
 */
package com.briverex.ticker.ui.fragment

import androidx.recyclerview.widget.ItemTouchHelper
import com.briverex.ticker.ui.adapter.MomentDragAndSwipeCallback
import com.briverex.ticker.ui.adapter.MomentsListAdapter

/**
 * 时刻列表适配器工厂
 * 创建并配置 MomentsListAdapter
 */
object MomentAdapterFactory : () -> MomentsListAdapter {

    /**
     * A new adapter is built on every invocation, so no two callers share one adapter, callback or
     * helper.
     */
    override fun invoke(): MomentsListAdapter {
        return MomentsListAdapter().apply {

            draggableModule.isDragEnabled = true

            // With swiping disabled, rows can only be moved and never dismissed by a gesture.
            draggableModule.isSwipeEnabled = false

            // 设置拖拽与滑动回调
            draggableModule.itemTouchHelperCallback = MomentDragAndSwipeCallback(draggableModule)

            // 附加 ItemTouchHelper
            draggableModule.itemTouchHelper = ItemTouchHelper(draggableModule.itemTouchHelperCallback)

            // 方向标志：上 | 下
            draggableModule.itemTouchHelperCallback.setDragMoveFlags(3)
        }
    }
}
