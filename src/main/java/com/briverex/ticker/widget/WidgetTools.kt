/*
 * Ties the Widget records kept in WidgetRepository to the ids that AppWidgetManager reports.
 * getAllAppWidgetIds collects the live ids from the banner, small, large and medium providers plus
 * TimeProgressMiniWidgetProvider. removeInvalidWidgets deletes stored records missing from that
 * list, and updateWidget and updateAllWidget route each stored widget to its provider by
 * WidgetType. attachClickIntent and getNextMomentIntent wire taps to AppService with the
 * next-moment action. setNextMoment takes an intent carrying EXTRA_APPWIDGET_ID, advances
 * currentMomentIndex, saves the record, then re-renders that widget.
 */
package com.briverex.ticker.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.service.AppService
import com.briverex.ticker.util.AndroidVersion
import com.briverex.ticker.util.ext.sortMomentsByMode
import com.briverex.ticker.widget.banner.BannerWidgetProvider
import com.briverex.ticker.widget.large.LargeWidgetProvider
import app.moment.WidgetRepository

object WidgetTools {
    fun attachClickIntent(
        context: Context,
        remoteViews: RemoteViews,
        widget: Widget,
        nextMomentClickId: List<Int>
    ) {
        // With no moments, this method attaches nothing, so the listed views keep whatever click
        // handler they had.
        if (widget.moments.isNotEmpty()) {
            val nextMomentIntent = getNextMomentIntent(context, widget)
            // Every view id in the list shares the same PendingIntent.
            for (clickId in nextMomentClickId) {
                remoteViews.setOnClickPendingIntent(clickId, nextMomentIntent)
            }
        }
    }

    /**
     * The result lists banner ids, then large, then small, then medium followed by mini ids.
     * Nothing is deduplicated, so the list is a plain concatenation of what each provider reports.
     */
    fun getAllAppWidgetIds(context: Context): MutableList<Int> {
        val appWidgetIds = mutableListOf<Int>()
        val realTimeWidgetIds = mutableListOf<Int>()
        val carouselWidgetIds = mutableListOf<Int>()
        val singleWidgetIds = mutableListOf<Int>()
        val listWidgetIds = mutableListOf<Int>()
        val widgetManager = AppWidgetManager.getInstance(context)
        val carouselWidgetComponent =
            ComponentName(context, BannerWidgetProvider::class.java)
        val singleWidgetComponent =
            ComponentName(context, ImageWidgetProvider::class.java)
        val listWidgetComponent =
            ComponentName(context, LargeWidgetProvider::class.java)
        val realTimeWidgetComponent =
            ComponentName(context, MediumWidgetProvider::class.java)
        val w1 = widgetManager.getAppWidgetIds(carouselWidgetComponent)
        val w11 = widgetManager.getAppWidgetIds(singleWidgetComponent)
        val w2 = widgetManager.getAppWidgetIds(listWidgetComponent)
        val w3 = widgetManager.getAppWidgetIds(realTimeWidgetComponent)
        for (id in w1) {
            carouselWidgetIds.add(id)
        }
        for (id in w2) {
            listWidgetIds.add(id)
        }
        for (id in w11) {
            singleWidgetIds.add(id)
        }
        // Mini widget ids are grouped with the medium ones in the real-time list.
        val w4: IntArray = TimeProgressMiniWidgetProvider.getAllId(context)
        realTimeWidgetIds.addAll(w3.asIterable())
        realTimeWidgetIds.addAll(w4.asIterable())
        appWidgetIds.addAll(carouselWidgetIds)
        appWidgetIds.addAll(listWidgetIds)
        appWidgetIds.addAll(singleWidgetIds)
        appWidgetIds.addAll(realTimeWidgetIds)
        return appWidgetIds
    }

    fun getNextMomentIntent(context: Context, widget: Widget): PendingIntent {
        // The Long id is narrowed to Int and stored under both EXTRA_APPWIDGET_ID and "id".
        // setNextMoment reads only EXTRA_APPWIDGET_ID.
        val appWidgetId = widget.id.toInt()
        val intentNextMoment = Intent(context, AppService::class.java)
        intentNextMoment.action = "ACTION_IMAGE_WIDGET_NEXT_MOMENT"
        intentNextMoment.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        intentNextMoment.putExtra("id", appWidgetId)
        intentNextMoment.putExtra("from", "widget")
        return AndroidVersion.pendingService(
            context,
            appWidgetId, intentNextMoment, PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun removeInvalidWidgets(c: Context) {
        val allAppWidgetIds = getAllAppWidgetIds(c)
        // Starts from every stored id and strikes out those the manager still reports, so only
        // orphaned records remain. For example, stored [5, 7, 9] with live [5, 9] leaves [7],
        // which is deleted.
        val toDeleteWidgetIds = WidgetRepository.all().asSequence()
            .map { w -> w.id.toInt() }
            .toMutableList()
        for (id in allAppWidgetIds) {
            if (toDeleteWidgetIds.contains(id)) {
                toDeleteWidgetIds.remove(id)
            }
        }
        for (id in toDeleteWidgetIds) {
            WidgetRepository.delete(id)
        }
        for (i in toDeleteWidgetIds.indices) {
            LogUtils.d("Remove invalid widget,Id:" + toDeleteWidgetIds[i])
        }
    }

    fun setNextMoment(intent: Intent, c: Context) {
        val extras = intent.extras!!
        // Bundle.getInt returns 0 when the extra is absent, so a missing id looks up widget 0.
        val appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
        val widget = WidgetRepository.getWidget(appWidgetId)
        // LARGE widgets never step through moments here.
        if (widget != null && widget.type != WidgetType.LARGE) {

            val mediumWidgetMoments = widget.enabledMoments
            // Only the size of this list is used below, to bound the index.
            mediumWidgetMoments.sortMomentsByMode(1)
            val size = mediumWidgetMoments.size
            if (size > 0) {
                if (widget.currentMomentIndex == null) {
                    widget.currentMomentIndex = 0
                }
                // A null index starts at 0, so the first step gives 1. The modulo wraps at the
                // end: with 3 enabled moments, index 2 becomes 3 % 3 = 0, and with one moment the
                // index always stays 0.
                widget.currentMomentIndex = widget.currentMomentIndex!! + 1
                widget.currentMomentIndex = widget.currentMomentIndex!! % size
                // Saving must come first because updateWidget reloads the widget from the
                // repository by id and would otherwise render the old index.
                WidgetRepository.save(widget)
                updateWidget(c, appWidgetId)
            }
        }
    }

    fun updateAllWidget(context: Context) {
        // Ids with no stored record are skipped by updateWidget's early return.
        val allAppWidgetIds = getAllAppWidgetIds(context)
        for (id in allAppWidgetIds) {
            updateWidget(context, id)
        }
    }

    fun updateWidget(context: Context, widgetId: Int) {
        val widget = WidgetRepository.getWidget(widgetId) ?: return
        // A type outside these five falls to the empty branch and is not rendered.
        when (widget.type) {
            WidgetType.MINI -> TimeProgressMiniWidgetProvider.update(context, widget)
            WidgetType.SMALL -> ImageWidgetProvider.update(context, widget)
            WidgetType.LARGE -> LargeWidgetProvider.update(context, widget)
            WidgetType.BANNER -> BannerWidgetProvider.update(context, widget)
            WidgetType.MEDIUM -> MediumWidgetProvider.update(context, widget)
            else -> {}
        }
    }
}
