/*
 * Builds the RemoteViews for the large list widget and keeps one shared holder instance.
 * buildRemoteView draws the header and the lower panel as bitmaps, which Glide loads into the
 * widget. It also points list item clicks at MomentActivity, the sort button at AppService and the
 * list content at ListWidgetService. update adds a list data refresh for configured widgets on top
 * of the base redraw, and updateSort cycles a stored sort index and redraws every large widget.
 */
package com.briverex.ticker.widget.large

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import com.briverex.ticker.R
import com.briverex.ticker.activity.MomentActivity
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.service.AppService
import com.briverex.ticker.ui.CircleBitmap
import com.briverex.ticker.util.ext.dpToPx
import com.briverex.ticker.widget.base.BaseWidgetHolder
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig
import com.briverex.ticker.widget.base.WidgetSize
import java.lang.ref.WeakReference

class ListWidgetHolder(context: Context) : BaseWidgetHolder(context) {

    override fun getType(): WidgetType = WidgetType.LARGE

    private val widgetLayoutStyleConfig = WidgetLayoutStyleConfig(
        R.drawable.preview_widget_large,
        "List",
        0,
        flags = WidgetLayoutStyleConfig.BG_SUPPORT_COLOR,
        supportCornerRadius = true,
        supportAdditionalHeight = true
    )

    override fun getConfig(): WidgetLayoutStyleConfig = widgetLayoutStyleConfig

    override fun buildRemoteView(widget: Widget): RemoteViews {
        // The id must be set, because it is used as the AppWidgetTarget id and as the extra sent
        // to both the sort service and the list adapter.
        val appWidgetId = widget.id!!.toInt()
        val views = RemoteViews(context.packageName, R.layout.widget_list)

        // The header has a fixed height, and the bottom panel takes the rest plus
        // bgAdditionalHeight; for example, a height of 300 with 20 extra and a 110 px header
        // leaves 210.
        val headerHeight = dpToPx(42)
        val widgetSize = WidgetSize.ofWidget(widget)
        // top header
        val bm = CircleBitmap(widgetSize.width, headerHeight).apply {
            color = widget.bgColor
            // The header and the bottom panel pass the corner radius in opposite argument
            // positions of setCorners, and each leaves the other position zero.
            setCorners(dpToPx(widget.bgCornerRadius).toFloat(), 0f)
        }.createBitmap()
        // createBitmap may return null; in that case, the header image is simply not set.
        if (bm != null) {
            Glide.with(Utils.getApp()).asBitmap().load(bm)
                .into(AppWidgetTarget(context, R.id.bg_header, views, *intArrayOf(appWidgetId)))
        }

        // bottom background
        val bottomBitmap = CircleBitmap(
            widgetSize.width,
            widgetSize.height + widget.bgAdditionalHeight - headerHeight,
        ).apply {
            color = 0xEAEDF2
            alpha = 127
            setCorners(0f, dpToPx(widget.bgCornerRadius).toFloat())
        }.createBitmap()
        if (bottomBitmap != null) {
            Glide.with(Utils.getApp()).asBitmap().load(bottomBitmap)
                .into(AppWidgetTarget(context, R.id.bg_bottom, views, *intArrayOf(appWidgetId)))
        }

        /*
        * listview
        */
        val listViewIntent = Intent(context, MomentActivity::class.java)
        val template = PendingIntent.getActivity(
            context, 111, listViewIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Rows of a collection view cannot own PendingIntents, so each row's fill-in intent is
        // merged into this template to open MomentActivity.
        views.setPendingIntentTemplate(R.id.list_widget_moment, template)
        val intent = Intent(context, AppService::class.java)
        intent.action = "ACTION_LIST_WIDGET_SORT_CLICK"
        // The widget id travels with the sort click so AppService receives which instance was
        // pressed.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        intent.putExtra("from", "widget")
        val clickPendingIntent = PendingIntent.getService(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.list_widget_btn_sort, clickPendingIntent)

        val adapterIntent = Intent(context, ListWidgetService::class.java)
        adapterIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // The adapter intent carries the widget id to ListWidgetService, which backs the
        // list_widget_moment collection.
        views.setRemoteAdapter(R.id.list_widget_moment, adapterIntent)

        return views
    }

    override fun update(widget: Widget) {
        super.update(widget)
        if (widget.isConfigured){
            // This makes the list's factory reload its data; unconfigured widgets only get the
            // base class redraw.
            getManager().notifyAppWidgetViewDataChanged(widget.id.toInt(), R.id.list_widget_moment)
        }
    }

    fun updateSort() {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = pref.edit()
        // A missing value reads as 0, so the first click stores 1, and the index cycles 0 → 1 → 2
        // → 0.
        val sort = pref.getInt("cohhoRae6shi", 0)
        var newSort = sort + 1
        if (newSort > 2) {
            newSort = 0
        }
        editor.putInt("cohhoRae6shi", newSort).apply()
        val resources = context.resources
        val array = resources.getStringArray(R.array.sort)
        // newSort indexes R.array.sort, so that array needs at least three entries.
        Toast.makeText(context, array[newSort], Toast.LENGTH_SHORT).show()
        LargeWidgetProvider.updateAll(context)
    }

    companion object {

        /**
         * The weak reference lets an unused holder be collected; getInstance then builds a new one
         * from whatever context it is given.
         */
        private var instance: WeakReference<ListWidgetHolder>? = null

        fun getInstance(context: Context): ListWidgetHolder {
            var holder = instance?.get()
            if (holder == null) {
                holder = ListWidgetHolder(context)
                instance = WeakReference(holder)
            }
            return holder
        }


    }

}
