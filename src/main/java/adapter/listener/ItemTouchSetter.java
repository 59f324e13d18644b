/*
 * Accepts swipe and drag listeners, each nullable, for item touch handling.
 */
package adapter.listener;

import androidx.annotation.Nullable;

public interface ItemTouchSetter {

    void setItemSwipeListener(@Nullable ItemSwipeListener listener);

    void setItemDragListener(@Nullable ItemDragListener listener);
}
