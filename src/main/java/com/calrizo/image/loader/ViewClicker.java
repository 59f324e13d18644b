/*
 * Delegates a click on an ad view to ClickUtils.performClick.
 */
package com.calrizo.image.loader;

import android.view.View;

import com.calrizo.biz.utils.ClickUtils;

public class ViewClicker {
    public void performClick(View adView) {
        ClickUtils.performClick(adView);
    }
}
