/*
 * Shadow for tests that need a widget's view to show partial updates; they name it in @Config, as
 * PickMomentDialogTest does.
 */
package com.briverex.ticker.shadows

import android.appwidget.AppWidgetManager
import android.widget.RemoteViews
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

/**
 * Robolectric's AppWidgetManager shadow with partial updates: they are applied to the widget's view
 * as a launcher does (the stock shadow drops them).
 */
@Implements(AppWidgetManager::class)
class ShadowPartialAppWidgetManager : ShadowAppWidgetManager() {
    @Implementation
    fun partiallyUpdateAppWidget(appWidgetId: Int, views: RemoteViews) {
        // reapply runs the update's actions on the existing view from getViewFor instead of
        // inflating a new one, so earlier content stays.
        views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId))
    }
}
