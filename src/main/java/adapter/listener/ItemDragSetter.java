/*
 * Registers a drag listener on an adapter; null is allowed.
 */
package adapter.listener;

import androidx.annotation.Nullable;

public interface ItemDragSetter {

    /**
     * 注册拖拽事件监听器
     */
    void setOnItemDragListener(@Nullable ItemDragListener listener);
}
