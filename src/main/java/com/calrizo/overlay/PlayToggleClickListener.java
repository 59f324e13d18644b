/*
 * Routes a single click by the controller's state. State 0 calls start and state 4 calls replay.
 * Any other state calls togglePlay with the stored activity and true.
 */
package com.calrizo.overlay;

import android.app.Activity;
import android.view.View;

import com.calrizo.click.DebouncedClickListener;

class PlayToggleClickListener extends DebouncedClickListener {
    final AdActionController controller;
    final Activity activity;

    PlayToggleClickListener(AdActionController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        if (controller.state == 0) {
            controller.start();
        } else if (controller.state == 4) {
            controller.replay();
        } else {
            controller.togglePlay(this.activity, true);
        }
    }
}
