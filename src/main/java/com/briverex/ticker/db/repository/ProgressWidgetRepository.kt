/*
 * Gives thin access to the ProgressWidget box: all reads every stored row, and remove deletes one
 * row by its ObjectBox id.
 */
package com.briverex.ticker.db.repository

import com.briverex.ticker.bean.ProgressWidget
import com.briverex.ticker.db.DBBox

/**
 * The progress widgets of older versions, kept only until they are migrated to Widget.
 */
object ProgressWidgetRepository {

    fun all(): List<ProgressWidget> = DBBox.progressWidgetBox.all

    fun remove(id: Long) = DBBox.progressWidgetBox.remove(id)
}
