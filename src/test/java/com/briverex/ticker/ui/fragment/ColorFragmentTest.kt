/*
 * Walks the widget background colour flow from start to finish. A widget is created, its
 * configuration activity opens the asset picker, a colour is tapped in ColorFragment's grid, and
 * the result goes back to the configuration screen. Robolectric neither starts activities nor
 * delivers results, so the test builds the picker from the captured intent and passes its result
 * back by hand. The shadows registered in @Config replace the platform widget manager and
 * wallpaper calls.
 */
package com.briverex.ticker.ui.fragment

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.activity.WidgetPickAssetActivity
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.databinding.ActivityWidgetSettingsBinding
import com.briverex.ticker.shadows.ShadowPartialAppWidgetManager
import com.briverex.ticker.shadows.ShadowWallpaper
import com.briverex.ticker.widget.ImageWidgetProvider
import com.briverex.ticker.widget.small.SmallWidgetConfigActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPartialAppWidgetManager::class, ShadowWallpaper::class])
class ColorFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = StoreRule.openStore()

    @Test
    fun aColourPickedReturnsToTheWidgetSettings() {
        // createWidget registers a widget for the provider and returns its id, which the config
        // activity reads from the standard extra.
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(ImageWidgetProvider::class.java, R.layout.widget_tap_to_config)
        val intent = Intent(app, SmallWidgetConfigActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val settings = Robolectric.buildActivity(SmallWidgetConfigActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // binding and widget are private fields of the activity, read through reflection by those
        // names, so renaming either breaks this test.
        ReflectionHelpers.getField<ActivityWidgetSettingsBinding>(settings, "binding").itemSettingsPicture.rootLayout.performClick()
        val pick = shadowOf(settings).nextStartedActivityForResult
        assertEquals(WidgetPickAssetActivity::class.java.name, pick.intent.component!!.className)

        val picker = Robolectric.buildActivity(WidgetPickAssetActivity::class.java, pick.intent).setup().get()
        ShadowLooper.idleMainLooper()
        val colors = picker.supportFragmentManager.fragments.filterIsInstance<ColorFragment>().single()
        val grid = colors.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Without measure and layout the grid has no view holders. Laying it out at 1080x1920
        // makes position 2 exist.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The expected colour is entry 2 of widget_colors, so the grid's positions follow the
        // array's order.
        val color = app.resources.getIntArray(R.array.widget_colors)[2]
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(color, shadowOf(picker).resultIntent.getIntExtra("color", 0))

        // receiveResult hands the picker's result intent to the settings activity, as a finished
        // startActivityForResult would.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals(color, ReflectionHelpers.getField<Widget>(settings, "widget").bgColor)
    }
}
