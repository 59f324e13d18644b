/*
 * Turns touches on a bound layout into slide completions. ACTION_DOWN stores its point in
 * touchPositions. On ACTION_UP, an upward move of at least swipeMinDistance calls onSlideComplete;
 * so does an up at exactly the down point when clickCheck is set. It never consumes the event.
 */
package com.calrizo.overlay;

import android.view.MotionEvent;
import android.view.View;

class SlideTouchListener implements View.OnTouchListener {
    final SlideView slideView;
    final boolean clickCheck;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (slideView.touchPositions == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            slideView.touchPositions.put("downX", x);
            slideView.touchPositions.put("downY", y);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Unboxing fails if no down was recorded.
            float downX = slideView.touchPositions.get("downX");
            float downY = slideView.touchPositions.get("downY");
            float z = event.getX();
            float y = event.getY();
            // Screen y grows downward, so an upward swipe makes downY - y positive: down at 300
            // and up at 275 gives 25, which passes the default of 20.
            if (downY - y >= slideView.swipeMinDistance) {
                slideView.onSlideComplete();
            }
            if (clickCheck) {
                if (downX == z && downY == y) {
                    slideView.onSlideComplete();
                    return false;
                }
            }
        }
        return false;
    }

    SlideTouchListener(SlideView slideView, boolean clickCheck) {
        this.slideView = slideView;
        this.clickCheck = clickCheck;
    }
}
