/*
 * Drives the search screen against a freshly opened store that holds three countdowns, one of them
 * archived, then types queries into the input field and reads the rows of the result adapter. Each
 * row carries either a moment or a header text, so found() and headers() split the same list into
 * moment names and header captions, and the tests check both. The moments are saved before the
 * activity is built, so the screen starts with all of them already in the store.
 */
package com.briverex.ticker.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.ui.adapter.SearchMomentAdapter
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private lateinit var search: SearchActivity

    @Before
    fun start() {
        StoreRule.openStore()
        save("期末考试")
        // save() stores this moment as a live countdown, then it is saved again with archivedAt
        // set. It ends up archived, so only the archived chip should find it.
        save("旧的考试").apply { archivedAt = DateTime.now(); MomentRepository.saveMoment(this) }
        save("生日")
        search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
    }

    /**
     * Every moment is a countdown dated ten days ahead, so the three differ only in name and
     * archive state.
     */
    private fun save(name: String) = Moment().apply {
        this.name = name
        type = MomentType.COUNTDOWN
        solarDate = LocalDate.now().plusDays(10)
        MomentRepository.saveMoment(this)
    }

    private fun type(text: String) = search.requireViewById<EditText>(R.id.input_search).setText(text)

    private fun results(): SearchMomentAdapter =
        search.requireViewById<RecyclerView>(R.id.recycler_view).adapter as SearchMomentAdapter

    /**
     * Rows without a moment are headers, and mapNotNull drops them. Only result names remain, in
     * adapter order.
     */
    private fun found() = results().data.mapNotNull { it.moment?.name }

    private fun headers() = results().data.mapNotNull { it.header }

    @Test
    fun partOfANameFindsTheVisibleMomentAndATapOpensIt() {
        // "考" is in both exam names, but only the unarchived one is expected while the archived
        // chip is off.
        type("考")
        assertEquals(listOf("期末考试"), found())
        assertEquals(listOf("本地", "找到 1 个时刻"), headers())

        val row = results().data.indexOfFirst { it.moment != null }
        // Idling lets the RecyclerView lay out its rows; before that
        // findViewHolderForAdapterPosition can return null, which would make the click below fail.
        shadowOf(Looper.getMainLooper()).idle()
        val list = search.requireViewById<RecyclerView>(R.id.recycler_view)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val opened = shadowOf(search).nextStartedActivity
        assertEquals(MomentActivity::class.java.name, opened.component!!.className)
        // The id extra is compared with the repository's own search for the same name, so the tap
        // must open exactly that moment.
        assertEquals(MomentRepository.searchVisible("期末")[0].id, opened.getLongExtra("id", -1))
    }

    @Test
    fun anUnknownWordFindsNothing() {
        type("旅行")
        assertEquals(emptyList<String>(), found())
        assertEquals(listOf("本地", "没有找到相关的时刻"), headers())
    }

    @Test
    fun theArchivedChipFindsTheArchivedOnesOnly() {
        type("考试")
        // Clicking the chip switches the same query to archived moments, and the first header
        // changes to match.
        search.requireViewById<View>(R.id.chip_archived).performClick()
        assertEquals(listOf("旧的考试"), found())
        assertEquals("已归档", headers()[0])
    }
}
