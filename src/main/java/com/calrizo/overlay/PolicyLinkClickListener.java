/*
 * On click, opens the stored URL in CalrizoWebViewActivity from the stored activity, passing a
 * fixed title string. There is no state check, so every click makes the call.
 */
package com.calrizo.overlay;

import android.app.Activity;
import android.view.View;

import com.calrizo.ad.activity.CalrizoWebViewActivity;

class PolicyLinkClickListener implements View.OnClickListener {
    final AdActionController controller;
    final Activity activity;
    final String url;

    PolicyLinkClickListener(AdActionController controller, Activity activity, String url) {
        this.controller = controller;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        CalrizoWebViewActivity.openUrl(this.activity, this.url, "隐私协议");
    }
}
