/*
 * Accepts an ItemSwipeCallback, or null, for item swipe handling.
 */
package adapter.listener;

import androidx.annotation.Nullable;

public interface ItemSwipeSetter {

    void setItemSwipeCallback(@Nullable ItemSwipeCallback callback);
}
