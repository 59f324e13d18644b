// Stand-in for the Calrizo ad SDK's CalrizoLogUtil (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.utils;

import android.util.Log;

/**
 * The SDK's log.
 */
public class CalrizoLogUtil {
    private static final String TAG = "Calrizo";

    public static boolean needShowLog() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
