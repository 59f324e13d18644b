package com.briverex.ticker.util

import android.content.SharedPreferences
import android.graphics.Typeface
import androidx.preference.PreferenceManager
import com.blankj.utilcode.util.Utils
import com.umeng.analytics.MobclickAgent

/**
 * Keeps the numeral typeface the user chose (the font page stores its asset path under
 * [KEY_TYPEFACE], "-1" for the system face) and tells the views that draw numbers when it changes.
 */
class Analytics private constructor() : SharedPreferences.OnSharedPreferenceChangeListener {

    /** A view that follows the chosen numeral typeface. */
    interface TypefaceListener {
        fun onTypefaceChanged(typeface: Typeface)
    }

    private var followed: SharedPreferences? = null
    private val listeners = mutableSetOf<TypefaceListener>()
    private var cached: Typeface? = null

    /** The preferences of the application running now, followed for a new choice. */
    private val prefs: SharedPreferences
        get() {
            val current = PreferenceManager.getDefaultSharedPreferences(Utils.getApp())
            if (current !== followed) {
                followed?.unregisterOnSharedPreferenceChangeListener(this)
                current.registerOnSharedPreferenceChangeListener(this)
                followed = current
                cached = null
            }
            return current
        }

    init {
        prefs
    }

    /**
     * The chosen typeface; the system face when none is chosen or its asset can't be read.
     */
    fun typeface(): Typeface {
        val prefs = prefs
        cached?.let { return it }
        val path = prefs.getString(KEY_TYPEFACE, "-1") ?: "-1"
        val typeface = if (path == "-1") {
            Typeface.DEFAULT
        } else {
            try {
                Typeface.createFromAsset(Utils.getApp().assets, path)
            } catch (e: RuntimeException) {
                Typeface.DEFAULT
            }
        }
        cached = typeface
        return typeface
    }

    /** The font page was opened (told to Umeng's analytics). */
    fun onFontsShown() = MobclickAgent.onEvent(Utils.getApp(), "FONTS_SHOWN")

    /** The typeface at [index] on the font page was chosen (told to Umeng's analytics). */
    fun onFontSelected(index: Int) = MobclickAgent.onEvent(Utils.getApp(), "FONT_SELECTED", index.toString())

    fun addTypefaceListener(listener: TypefaceListener) {
        prefs
        listeners.add(listener)
    }

    fun removeTypefaceListener(listener: TypefaceListener) {
        listeners.remove(listener)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key != KEY_TYPEFACE) return
        cached = null
        val typeface = typeface()
        listeners.toList().forEach { it.onTypefaceChanged(typeface) }
    }

    companion object {
        /** The preference holding the asset path of the chosen numeral font. */
        const val KEY_TYPEFACE = "Ab0kiphi"

        private val INSTANCE by lazy { Analytics() }

        fun instance(): Analytics = INSTANCE
    }
}
