// Stand-in for the Calrizo ad SDK's TimeUtils (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.utils;

/**
 * The device's time.
 */
public class TimeUtils {
    /** Now, in milliseconds. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
