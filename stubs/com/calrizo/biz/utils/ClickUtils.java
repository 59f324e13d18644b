// Stand-in for the Calrizo ad SDK's ClickUtils (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.utils;

import android.view.View;

/**
 * Clicks.
 */
public class ClickUtils {
    /** Clicks [view] as a tap would. */
    public static void performClick(View view) {
        if (view != null) {
            view.performClick();
        }
    }

    /** Clicks [view] as a swipe from ([downX], [downY]) to ([upX], [upY]) ending on it would. */
    public static void performClick(int downX, int downY, int upX, int upY, View view, boolean fromSlide) {
        performClick(view);
    }
}
