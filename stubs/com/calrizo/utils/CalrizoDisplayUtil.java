// Stand-in for the Calrizo ad SDK's CalrizoDisplayUtil (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.utils;

import android.content.res.Resources;

/**
 * Screen units.
 */
public class CalrizoDisplayUtil {
    /** [dp] in pixels on this screen. */
    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
