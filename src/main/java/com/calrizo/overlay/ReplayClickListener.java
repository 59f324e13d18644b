/*
 * Single-click handler that calls replay on the controller only while its state is 4. Clicks in
 * every other state are ignored.
 */
package com.calrizo.overlay;

import android.view.View;

import com.calrizo.click.DebouncedClickListener;

class ReplayClickListener extends DebouncedClickListener {
    final AdActionController controller;

    ReplayClickListener(AdActionController controller) {
        this.controller = controller;
    }

    @Override
    public void onSingleClick(View v) {
        if (controller.state == 4) {
            controller.replay();
        }
    }
}
