/*
 * Maps a Kotlin property onto one key of the default SharedPreferences. The getter and putter are
 * chosen by the runtime type of the value, and only Int, Long, Boolean and String are accepted.
 */
package com.briverex.ticker

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.blankj.utilcode.util.Utils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * One entry of the default SharedPreferences, as a property delegate: `var count by PreferenceDelegate("key", 0)`.
 * The type follows the default value: Int, Long, Boolean or String; never stored, it reads the default.
 */
class PreferenceDelegate<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * The preferences are looked up on every read and write rather than cached, so Utils must
     * already hold the application.
     */
    private val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(Utils.getApp())

    /**
     * The branch follows the default's runtime type, not T. A default of 0 reads with getInt and
     * 0L reads with getLong; if the key holds another type, SharedPreferences throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Boolean -> prefs.getBoolean(key, default)
        is String -> prefs.getString(key, default)
        else -> throw IllegalArgumentException("不支持的类型：$key")
    } as T

    /**
     * The KTX edit applies the change asynchronously, since commit defaults to false. The branch
     * is chosen by the new value's runtime type.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = prefs.edit {
        when (value) {
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is String -> putString(key, value)
            else -> throw IllegalArgumentException("不支持的类型：$key")
        }
    }
}
