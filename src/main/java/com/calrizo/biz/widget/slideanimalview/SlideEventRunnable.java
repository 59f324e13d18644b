/*
 * Carries one ACTION_UP event to the main-thread queue and, when run, passes its x and y to the
 * owning view's OnSlideListener. The listener is read again at run time, so one cleared after
 * posting is not called.
 */
package com.calrizo.biz.widget.slideanimalview;

import android.view.MotionEvent;

class SlideEventRunnable implements Runnable {
    final SlideAnimalView animalView;
    final MotionEvent event;

    SlideEventRunnable(SlideAnimalView animalView, MotionEvent event) {
        this.animalView = animalView;
        this.event = event;
    }

    @Override
    public void run() {
        if (animalView.slideListener != null) {
            //响应触摸事件
            animalView.slideListener.onSlide(animalView, event.getX(), event.getY());
        }
    }
}
