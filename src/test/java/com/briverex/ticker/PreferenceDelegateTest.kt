/*
 * Uses PreferenceDelegate as local delegated properties, so each read and write of a variable goes
 * to the default shared preferences. The type of the default picks the kind of value stored: Int,
 * Long, Boolean and String here, while a Float is refused.
 */
package com.briverex.ticker

import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceDelegateTest {
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun unsetValuesReadTheirDefaultAndWrittenOnesAreKept() {
        var version by PreferenceDelegate("test_version", 0)
        var syncedAt by PreferenceDelegate("test_synced_at", -1L)
        var shown by PreferenceDelegate("test_shown", true)
        var name by PreferenceDelegate("test_name", "默认")
        assertEquals(0, version)
        assertEquals(-1L, syncedAt)
        assertEquals(true, shown)
        assertEquals("默认", name)

        version = 150
        // This is larger than Int.MAX_VALUE (2_147_483_647), so getLong below reads it back whole
        // only if it was stored as a Long.
        syncedAt = 1_700_000_000_000L
        shown = false
        name = "倒计时"

        // a second delegate on the same key reads what the first wrote, from the default preferences
        val again by PreferenceDelegate("test_version", 0)
        assertEquals(150, again)
        assertEquals(1_700_000_000_000L, prefs.getLong("test_synced_at", 0))
        assertFalse(prefs.getBoolean("test_shown", true))
        assertEquals("倒计时", prefs.getString("test_name", null))
    }

    @Test(expected = IllegalArgumentException::class)
    fun unsupportedTypeIsRejected() {
        val ratio by PreferenceDelegate("test_ratio", 0.5f)
        // println forces a read, so the expected exception is met whether the delegate refuses the
        // Float when made or when read.
        println(ratio)
    }
}
