// Stand-in for the Calrizo ad SDK's TimeUtil (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.utils;

/**
 * The time.
 */
public class TimeUtil {
    /** Now, in milliseconds. */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
