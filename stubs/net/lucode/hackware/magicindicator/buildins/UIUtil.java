// Stand-in for MagicIndicator's buildins.UIUtil (net.lucode.hackware.magicindicator, a library no
// registry here serves). Written from the project's callers; only the members they use.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    /** dp to pixels at the context's density, rounded. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
