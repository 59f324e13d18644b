// Stand-in for the Calrizo ad SDK's FullScreenAdInfo (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.bean;

import android.app.Activity;

import com.calrizo.ad.base.BaseAdInfo;
import com.calrizo.ad.listener.FullScreenAdListener;
import com.calrizo.adcontroller.FullScreenAdController;
import com.calrizo.core.data.AdData;
import com.calrizo.image.model.AdRequestResult;

/**
 * A loaded full-screen video of Calrizo, made from the service's data. None loads here.
 */
public class FullScreenAdInfo extends BaseAdInfo {
    private final AdData data;
    private final FullScreenAdListener listener;
    private final AdRequestResult posConfig;
    private final FullScreenAdController controller;
    private boolean mute;

    public FullScreenAdInfo(AdData data, FullScreenAdListener listener, AdRequestResult posConfig,
                            FullScreenAdController controller) {
        this.data = data;
        this.listener = listener;
        this.posConfig = posConfig;
        this.controller = controller;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** Plays the video over [activity]: there is none to play here, so it tells the controller of the error. */
    public void showFullScreenAd(Activity activity) {
        if (controller != null) {
            controller.onVideoError(this, "no video");
        }
    }
}
