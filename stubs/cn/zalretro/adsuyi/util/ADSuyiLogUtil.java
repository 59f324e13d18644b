// Stand-in for the ADSuyi ad SDK's ADSuyiLogUtil (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.util;

import android.util.Log;

/**
 * The SDK's log.
 */
public class ADSuyiLogUtil {
    private static final String TAG = "ADSuyi";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void ti(String tag, String message) {
        Log.i(tag, message);
    }
}
