/*
 * After reading the default label name as the Chinese one, sets the language preference to en and
 * then zh, and checks the locale of the context LocaleUtils builds each time.
 */
package com.briverex.ticker

import androidx.preference.PreferenceManager
import com.briverex.ticker.util.LabelDefaults
import com.briverex.ticker.util.LocaleUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocaleTest {
    @Test
    fun chosenLanguageGivesTheAppItsLocaleAndLabelsTheirNames() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("全部", LabelDefaults.getLabelAll().name)

        // commit writes synchronously, so the next LocaleUtils call already reads the new
        // language.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("key_pref_languages", "en").commit()
        val english = LocaleUtils.getLocalizedContext(app)
        assertEquals("en", english.resources.configuration.locales[0].language)
        assertEquals(Locale.ENGLISH, LocaleUtils.getCurrentLocale())

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("key_pref_languages", "zh").commit()
        assertEquals("zh", LocaleUtils.getLocalizedContext(app).resources.configuration.locales[0].language)
    }
}
