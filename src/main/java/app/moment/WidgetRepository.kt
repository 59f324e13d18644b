/*
 * A thin layer over DBBox.widgetBox: every call queries or writes the box directly, with nothing
 * cached. The Int overloads widen app widget ids to the Long the box is keyed by.
 */
package app.moment

import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.Widget_
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.db.DBBox
import io.objectbox.kotlin.query

/**
 * The stored home-screen widgets; a widget's id is its app widget id, its type is stored by WidgetType id.
 */
object WidgetRepository {

    fun all(): List<Widget> = DBBox.widgetBox.all

    fun getWidget(id: Long): Widget? = DBBox.widgetBox.get(id)

    fun getWidget(id: Int): Widget? = getWidget(id.toLong())

    fun existsById(id: Long): Boolean = DBBox.widgetBox.contains(id)

    fun save(widget: Widget): Long = DBBox.widgetBox.put(widget)

    fun delete(id: Int) = DBBox.widgetBox.remove(id.toLong())

    fun delete(widget: Widget) = DBBox.widgetBox.remove(widget)

    /**
     * Matches widgets whose type is any of the given WidgetType ids.
     */
    fun byTypes(typeIds: IntArray): List<Widget> =
        DBBox.widgetBox.query { `in`(Widget_.type, typeIds) }.find()

    fun getWidgets(typeId: Int): List<Widget> = byTypes(intArrayOf(typeId))

    fun countWidgets(typeId: Int): Long = DBBox.widgetBox.query { equal(Widget_.type, typeId.toLong()) }.count()

    /**
     * Both conditions must hold: the type and the layoutStyle together.
     */
    fun getWidgetsByLayoutStyle(type: WidgetType, layoutStyle: Int): List<Widget> = DBBox.widgetBox.query {
        equal(Widget_.type, type.id.toLong())
        equal(Widget_.layoutStyle, layoutStyle.toLong())
    }.find()

    /**
     * Loads the whole matching list only to test for a single entry.
     */
    fun existsWidget(type: WidgetType, layoutStyle: Int): Boolean = getWidgetsByLayoutStyle(type, layoutStyle).isNotEmpty()
}
