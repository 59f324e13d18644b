/*
 * Single-click handler that calls start on the controller only while its state is 0. Clicks in any
 * other state do nothing.
 */
package com.calrizo.overlay;

import android.view.View;

import com.calrizo.click.DebouncedClickListener;

class StartClickListener extends DebouncedClickListener {
    final AdActionController controller;

    StartClickListener(AdActionController controller) {
        this.controller = controller;
    }

    @Override
    public void onSingleClick(View v) {
        if (controller.state == 0) {
            controller.start();
        }
    }
}
