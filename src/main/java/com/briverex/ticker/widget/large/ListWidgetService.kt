/*
 * Supplies the rows of a collection app widget. The system binds this service with the widget id
 * in the intent, calls onDataSetChanged to reload, then asks getCount and getViewAt for each row.
 * The factory keeps the loaded list in a field between those calls, so every row comes from the
 * last reload. Each row carries its moment's id as a fill-in extra, which completes the click
 * template set on the widget's list.
 */
package com.briverex.ticker.widget.large

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.preference.PreferenceManager
import app.moment.LabelRepository
import app.moment.MomentRepository
import app.moment.WidgetRepository
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.ext.formatDate
import com.briverex.ticker.util.ext.sortMomentsByMode

/**
 * The list widget's rows: the active moments (only the label's when the widget chose one), sorted as the list's sort button chose
 */
class ListWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        MomentRowsFactory(applicationContext, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))

    class MomentRowsFactory(private val context: Context, private val appWidgetId: Int) : RemoteViewsFactory {
        private var moments: List<Moment> = emptyList()

        override fun onCreate() {}

        override fun onDataSetChanged() {
            val labelId = WidgetRepository.getWidget(appWidgetId)?.labelId
            // Only a positive label id filters by label. A null, zero or negative id, or a widget
            // with no record, shows all active moments; a label id with no stored label shows an
            // empty list.
            val list = if (labelId != null && labelId > 0) {
                LabelRepository.getLabelById(labelId)?.moments?.filter { it.isEnabled }
                    ?: emptyList()
            } else {
                MomentRepository.getAllActive()
            }.toMutableList()
            // The list is sorted in place by the mode saved under this preference key, or mode 0
            // when none is saved.
            list.sortMomentsByMode(PreferenceManager.getDefaultSharedPreferences(context).getInt("cohhoRae6shi", 0))
            moments = list
        }

        override fun onDestroy() {}

        override fun getCount(): Int = moments.size

        override fun getViewAt(position: Int): RemoteViews {
            val moment = moments[position]
            val row = RemoteViews(context.packageName, R.layout.widget_list_item)
            row.setTextViewText(R.id.tv_title, moment.name)
            row.setTextViewText(R.id.tv_date, moment.formatDate())
            row.setTextViewText(
                R.id.tv_days,
                CountdownFormatter(context).setMoment(moment).setValueSize(20).setUnitSize(12)
                    .setShortUnits(true).buildSpannedText()
            )
            row.setOnClickFillInIntent(R.id.list_item_root, Intent().putExtra("id", moment.id))
            return row
        }

        override fun getLoadingView(): RemoteViews? = null

        override fun getViewTypeCount(): Int = 1

        // Row ids are the moment ids and hasStableIds returns true, so the host can keep rows
        // matched across reloads.
        override fun getItemId(position: Int): Long = moments[position].id

        override fun hasStableIds(): Boolean = true
    }
}
