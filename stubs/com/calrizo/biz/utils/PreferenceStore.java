// Stand-in for the Calrizo ad SDK's PreferenceStore (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The SDK's stored values, a preferences file per name.
 */
public class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(String file) {
        return Utils.getApp().getSharedPreferences("calrizo_" + file, Context.MODE_PRIVATE);
    }

    public String getString(String file, String key) {
        return prefs(file).getString(key, null);
    }

    public void putString(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }
}
