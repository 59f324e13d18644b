// Stand-in for the Calrizo ad SDK's resources (R) (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo;

/**
 * The SDK's resources, which are the app's own ({@code res/layout/calrizo_widget_*}, {@code drawable/calrizo_icon_*}).
 */
public final class R {
    public static final class id {
        public static final int calrizo_iv_finger = com.briverex.ticker.R.id.calrizo_iv_finger;
        public static final int calrizo_tsfl_slide = com.briverex.ticker.R.id.calrizo_tsfl_slide;
        public static final int calrizo_widget_iv_shake = com.briverex.ticker.R.id.calrizo_widget_iv_shake;
        public static final int calrizo_iv_curve_view = com.briverex.ticker.R.id.calrizo_iv_curve_view;
        public static final int calrizo_tv_tip = com.briverex.ticker.R.id.calrizo_tv_tip;
        public static final int calrizo_library_iv_skip = com.briverex.ticker.R.id.calrizo_library_iv_skip;
    }

    public static final class layout {
        public static final int calrizo_widget_slide_view = com.briverex.ticker.R.layout.calrizo_widget_slide_view;
        public static final int calrizo_widget_shake_view = com.briverex.ticker.R.layout.calrizo_widget_shake_view;
        public static final int calrizo_widget_slide_animal_view = com.briverex.ticker.R.layout.calrizo_widget_slide_animal_view;
    }
}
