/*
 * Touch listener that passes each event to a GestureDetector and turns confirmed single taps into
 * calls to onTap, which a subclass can override. The inner listener also measures flings but never
 * consumes them.
 */
package com.briverex.ticker.ui.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public GestureTouchListener() {
        gestureDetector = new GestureDetector(new SwipeGestureListener());
    }

    public void onTap(MotionEvent event) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        v.setOnGenericMotionListener(new View.OnGenericMotionListener() {

            public boolean onGenericMotion(View v, MotionEvent ev) {
                return false;
            }
        });
        // On ACTION_DOWN this returns true because onDown does, which keeps the view sending the
        // rest of the gesture here.
        return gestureDetector.onTouchEvent(event);
    }

    private final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Distance is in pixels and velocity in pixels per second; a fling counts as horizontal
         * only when |dx| exceeds |dy| and both limits are passed.
         */
        private static final int SWIPE_MIN_DISTANCE = 100;
        private static final int SWIPE_MIN_VELOCITY = 100;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > Math.abs(diffY))
                {
                    if (Math.abs(diffX) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_MIN_VELOCITY) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Fires only once the detector has ruled out a double tap.
            onTap(e);
            return true;
        }
    }
}
