/*
 * Drives LabelModel on the Robolectric application and reads the LiveData of selected labels after
 * idling the main looper. The tests check three things: the default selection is "全部" with id 0,
 * the built-in birthday label with id -3 replaces any other label chosen with it and is read back,
 * and an empty choice falls back to all labels.
 */
package com.briverex.ticker.bean.model

import com.briverex.ticker.bean.Label
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LabelModelTest {
    private val model = LabelModel(RuntimeEnvironment.getApplication())

    private fun selected(): List<Pair<Long, String>> {
        // Idling first makes sure a posted update has landed; the !! fails if no value was ever
        // set.
        ShadowLooper.idleMainLooper()
        return model.selectedLabelData.value!!.map { it.id to it.name }
    }

    @Test
    fun firstStartSelectsAllLabels() {
        model.getSelectedLabelData()
        assertEquals(listOf(0L to "全部"), selected())
    }

    @Test
    fun aBuiltInLabelReplacesTheSelectionAndIsReadBack() {
        // the birthday label wins over any other label chosen with it
        model.updateSelectedLabels(listOf(Label("工作", 7), Label("生日", -3)))
        assertEquals(listOf(-3L to "生日"), selected())
        // Asking for the selection again returns the stored birthday choice, not the default.
        model.getSelectedLabelData()
        assertEquals(listOf(-3L to "生日"), selected())
        // nothing chosen falls back to all labels
        model.updateSelectedLabels(emptyList())
        assertEquals(listOf(0L to "全部"), selected())
    }
}
