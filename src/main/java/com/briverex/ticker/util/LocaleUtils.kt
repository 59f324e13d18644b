/*
 * Maps the saved language preference to a Locale and builds a Context whose resources use it. It
 * remembers the last chosen locale in currentLocale for isChinese and getCurrentLocale. The
 * preference holds "zh", "0" for following the device, or another value, which falls back to
 * English. getLocalizedContext reads the preference, keeps only the language code and passes it to
 * createLocalizedContext. That method sets currentLocale as a side effect before it returns the
 * new context.
 */
package com.briverex.ticker.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.preference.PreferenceManager
import java.util.Locale

/**
 * <pre>
 * desc   : 获取语言工具类
</pre> *
 */

object LocaleUtils {

    /**
     * Stays Chinese until a localized context is created or setCurrentLocale is called.
     */
    private var currentLocale = Locale.CHINESE

    private fun readSavedLocale(context: Context): Locale {
        return when (PreferenceManager.getDefaultSharedPreferences(context)
                .getString("key_pref_languages", "0")){
                "zh" ->{
                    Locale.CHINESE
                }
                "0" ->{
                    // Any zh variant of the device language matches, so a device set to zh-TW with
                    // preference "0" gives Locale.SIMPLIFIED_CHINESE.
                    when(Locale.getDefault().language.startsWith("zh")){
                        true -> Locale.SIMPLIFIED_CHINESE
                        false -> Locale.ENGLISH
                    }
                }
               else -> Locale.ENGLISH
        }
    }

    @SuppressLint("WrongConstant")
    private fun createLocalizedContext(context: Context, language: String): Context {
        val resources = context.resources

        // Same mapping as readSavedLocale. Through getLocalizedContext only "zh" or "en" arrives
        // here, so "zh" gives Locale.CHINESE and "en" falls to English. The "0" branch is reached
        // only when getContextForLanguage is called directly.
        currentLocale = when(language){
            "zh" ->{
                Locale.CHINESE
            }
            "0" ->{
                when(Locale.getDefault().language.startsWith("zh")){
                    true ->{
                        Locale.SIMPLIFIED_CHINESE
                    }
                    false ->{
                        Locale.ENGLISH
                    }
                }
            }
            else ->{
                Locale.ENGLISH
            }
        }

        // Copies the current configuration so that only the locale differs in the new context.
        val config = Configuration(resources.configuration).apply {
            setLocale(currentLocale)
        }

        return context.createConfigurationContext(config)
    }

    fun getCurrentLocale(): Locale {
        return currentLocale
    }

    fun getLanguageCode(c: Context): String {
        return readSavedLocale(c).language
    }

    fun isChinese(): Boolean {
        return currentLocale.language.startsWith("zh")
    }

    fun getLocalizedContext(c: Context): Context {
        return getContextForLanguage(c, getLanguageCode(c))
    }

    fun getContextForLanguage(c: Context, language: String): Context {
        return createLocalizedContext(c, language)
    }

    fun setCurrentLocale(l: Locale) {
        currentLocale = l
    }
}
