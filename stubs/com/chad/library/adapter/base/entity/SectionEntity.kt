// Stand-in for BaseRecyclerViewAdapterHelper v3's SectionEntity (the library is served by no registry here):
// an item of a sectioned list, either a section header or a row.
package com.chad.library.adapter.base.entity

interface SectionEntity : MultiItemEntity {
    val isHeader: Boolean

    override fun getItemType(): Int = if (isHeader) HEADER_TYPE else NORMAL_TYPE

    companion object {
        const val HEADER_TYPE = -99
        const val NORMAL_TYPE = -100
    }
}
