// Stand-in for the Calrizo ad SDK's CalrizoAdUtil (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.utils;

import com.calrizo.ad.base.BaseAd;

/**
 * Helpers around ads.
 */
public class CalrizoAdUtil {
    /** Whether [ad] is gone or released. */
    public static boolean isReleased(BaseAd<?> ad) {
        return ad == null || ad.isReleased();
    }

    /** Whether [ad]'s listener may still be told: it is not released and has one. */
    public static boolean canCallBack(BaseAd<?> ad) {
        return !isReleased(ad) && ad.getListener() != null;
    }
}
