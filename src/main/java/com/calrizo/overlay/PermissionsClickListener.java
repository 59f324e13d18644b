/*
 * On click, starts CalrizoAppPermissionsActivity from the stored activity with the stored URL.
 * There is no state check, so every click makes the call.
 */
package com.calrizo.overlay;

import android.app.Activity;
import android.view.View;

import com.calrizo.ad.activity.CalrizoAppPermissionsActivity;

class PermissionsClickListener implements View.OnClickListener {
    final AdActionController controller;
    final Activity activity;
    final String url;

    PermissionsClickListener(AdActionController controller, Activity activity, String url) {
        this.controller = controller;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        CalrizoAppPermissionsActivity.start(this.activity, this.url);
    }
}
