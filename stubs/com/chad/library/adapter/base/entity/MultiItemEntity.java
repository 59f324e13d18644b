// Stand-in for BaseRecyclerViewAdapterHelper v3's MultiItemEntity (the library is not served by any registry here):
// an item that tells a multi-type adapter which item layout it takes.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
