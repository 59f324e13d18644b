/*
 * Runs one second after a slide animation ends, and starts the next slide unless the view was
 * hidden in the meantime.
 */
package com.calrizo.overlay;

class ShakeRestartTask implements Runnable {
    final SlideAnimationListener owner;

    @Override
    public void run() {
        if (owner.slideView.hidden) {
            return;
        }
        owner.slideView.showSlide();
    }

    ShakeRestartTask(SlideAnimationListener slideAnimationListener) {
        owner = slideAnimationListener;
    }
}
