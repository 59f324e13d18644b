package com.briverex.ticker.ui.adapter

import com.briverex.ticker.bean.Moment
import com.chad.library.adapter.base.entity.SectionEntity

/**
 * One row of the search results: a section header (a group's title when [isLargeHeader], else a line
 * under it) or a found [moment].
 */
class SearchSection private constructor(
    override val isHeader: Boolean,
    val header: String?,
    val moment: Moment?,
    val isLargeHeader: Boolean
) : SectionEntity {

    /** A header row. */
    constructor(header: String, isLargeHeader: Boolean) : this(true, header, null, isLargeHeader)

    /** A found moment's row. */
    constructor(moment: Moment) : this(false, null, moment, false)
}
