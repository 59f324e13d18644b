// Stand-in for the Calrizo ad SDK's CalrizoShimmerFrameLayout (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.widget.shimmer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose content shimmers: while on, it fades between full and half strength.
 */
public class CalrizoShimmerFrameLayout extends FrameLayout {
    private ObjectAnimator animator;

    public CalrizoShimmerFrameLayout(Context context) {
        super(context);
    }

    public CalrizoShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmer() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.5f, 1f);
            animator.setDuration(1200);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopShimmer() {
        if (animator != null) {
            animator.cancel();
        }
        setAlpha(1f);
    }
}
