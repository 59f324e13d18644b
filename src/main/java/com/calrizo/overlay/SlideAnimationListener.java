/*
 * Ends each finger slide: unless the slide view is hidden, it hides the finger and shimmer and,
 * one second later on the calling thread's looper, runs ShakeRestartTask to start the next slide.
 * Together with showSlide, this repeats the slide while the view is visible.
 */
package com.calrizo.overlay;

import android.os.Handler;
import android.view.animation.Animation;

class SlideAnimationListener implements Animation.AnimationListener {
    final SlideView slideView;

    @Override
    public void onAnimationEnd(Animation animation) {
        if (slideView.hidden) {
            return;
        }
        slideView.resetSlide();
        Handler handler = new Handler();
        handler.postDelayed(new ShakeRestartTask(this), 1000);
    }

    SlideAnimationListener(SlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
