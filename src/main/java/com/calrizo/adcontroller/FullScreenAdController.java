/*
 * Connects a FullScreenAd to the single-ad loader, acting as its listener and giving each ad a new
 * AdInfoState. Clicks go straight to the base handling. Video completion, error and skip callbacks
 * are accepted but do nothing.
 */
package com.calrizo.adcontroller;

import android.os.Handler;

import com.calrizo.ad.FullScreenAd;
import com.calrizo.ad.bean.FullScreenAdInfo;
import com.calrizo.ad.listener.FullScreenAdListener;
import com.calrizo.image.loader.AdInfoState;
import com.calrizo.image.loader.SingleAdLoader;

public class FullScreenAdController extends SingleAdLoader<AdInfoState, FullScreenAdInfo, FullScreenAdListener, FullScreenAd> implements FullScreenAdListener {

    public FullScreenAdController(FullScreenAd ad, Handler handler) {
        super(ad, handler);
    }

    @Override
    protected AdInfoState createAdState() {
        return new AdInfoState();
    }

    @Override
    public void onAdClick(FullScreenAdInfo FullScreenAdInfo) {
        super.onAdClick(FullScreenAdInfo);
    }

    /**
     * These three overrides have empty bodies and do not call super, so no base-class handling
     * runs for video events.
     */
    @Override
    public void onVideoCompleted(FullScreenAdInfo FullScreenAdInfo) {

    }

    @Override
    public void onVideoError(FullScreenAdInfo FullScreenAdInfo, String message) {

    }

    @Override
    public void onVideoSkip(FullScreenAdInfo FullScreenAdInfo) {

    }
}
