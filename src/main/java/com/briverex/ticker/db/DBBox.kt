/*
 * Holds the single ObjectBox BoxStore and one Box per entity class. init must run before any
 * property is read, because the store's lazy initializer reads the context. Each box is created
 * from that store on its own first use. Kotlin's lazy is synchronized by default, so concurrent
 * first reads still build only one store.
 */
package com.briverex.ticker.db

import android.content.Context
import com.briverex.ticker.bean.Alarm
import com.briverex.ticker.bean.CalendarEvent
import com.briverex.ticker.bean.DetailSettings
import com.briverex.ticker.bean.Huangli
import com.briverex.ticker.bean.ImageSwatch
import com.briverex.ticker.bean.KeyValue
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.MyObjectBox
import com.briverex.ticker.bean.ProgressWidget
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.bean.Widget
import io.objectbox.Box
import io.objectbox.BoxStore

/**
 * The app's ObjectBox store and its boxes. MyApplication hands it the context at start; the store is built when
 * first used.
 */
object DBBox {
    private lateinit var context: Context

    fun init(context: Context) {
        // Only the application context is kept, so holding it in this object does not keep an
        // activity alive.
        this.context = context.applicationContext
    }

    /**
     * Built on first access; if init has not run yet, reading the lateinit context throws.
     */
    val store: BoxStore by lazy { MyObjectBox.builder().androidContext(context).build() }

    val momentBox: Box<Moment> by lazy { store.boxFor(Moment::class.java) }
    val alarmBox: Box<Alarm> by lazy { store.boxFor(Alarm::class.java) }
    val labelBox: Box<Label> by lazy { store.boxFor(Label::class.java) }
    val timeSpanBox: Box<TimeSpan> by lazy { store.boxFor(TimeSpan::class.java) }
    val widgetBox: Box<Widget> by lazy { store.boxFor(Widget::class.java) }
    val calendarEventBox: Box<CalendarEvent> by lazy { store.boxFor(CalendarEvent::class.java) }
    val detailSettingsBox: Box<DetailSettings> by lazy { store.boxFor(DetailSettings::class.java) }
    val huangLiBox: Box<Huangli> by lazy { store.boxFor(Huangli::class.java) }
    val imageSwatchBox: Box<ImageSwatch> by lazy { store.boxFor(ImageSwatch::class.java) }
    val keyValueBox: Box<KeyValue> by lazy { store.boxFor(KeyValue::class.java) }
    val progressWidgetBox: Box<ProgressWidget> by lazy { store.boxFor(ProgressWidget::class.java) }
}
