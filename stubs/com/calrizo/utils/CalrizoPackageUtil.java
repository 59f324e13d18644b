// Stand-in for the Calrizo ad SDK's CalrizoPackageUtil (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.utils;

import android.os.Looper;

/**
 * Threads.
 */
public class CalrizoPackageUtil {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
