/*
 * Contract for an adapter that takes item and item-child click and long-click listeners plus a
 * grid span size lookup, each parameter @Nullable.
 */
package adapter.listener;

import androidx.annotation.Nullable;

public interface AdapterListenerSetter {

    void setOnItemClickListener(@Nullable OnItemClickListener listener);

    void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener);

    void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener);

    void setOnItemChildLongClickListener(@Nullable OnItemChildLongClickListener listener);

    void setGridSpanSizeLookup(@Nullable GridSpanSizeLookup lookup);
}
