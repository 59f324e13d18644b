/*
 * Forwards media events from the SDK's unified interstitial video to the listener of an
 * ADSuyiFullScreenVodAdapter. Only completion, errors and closing of the video page are passed on,
 * and the other callbacks are ignored. Each forwarded event needs both a listener and the
 * adapter's ad to be present, so events that arrive before either exists are dropped.
 */
package cn.zalretro.adsuyi.adapter.gdt.loader;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

class FullScreenVideoListener implements UnifiedInterstitialMediaListener {
    final ADSuyiFullScreenVodAdapter adapter;

    FullScreenVideoListener(ADSuyiFullScreenVodAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onVideoInit() {
        // Ignore
    }

    @Override
    public void onVideoLoading() {
        // Ignore
    }

    @Override
    public void onVideoReady(long l) {
        // Ignore
    }

    @Override
    public void onVideoStart() {
        // Ignore
    }

    @Override
    public void onVideoPause() {
        // Ignore
    }

    @Override
    public void onVideoComplete() {
        if (adapter.getAdListener() != null && adapter.ad != null){
            adapter.getAdListener().onVideoComplete(adapter.ad);
        }
    }

    @Override
    public void onVideoError(AdError adError) {
        if (adapter.getAdListener() != null && adapter.ad != null) {
            // The SDK's error code and message are copied into an ADSuyiError.
            adapter.getAdListener().onVideoError(adapter.ad, new ADSuyiError(adError.getErrorCode(), adError.getErrorMsg()));
        }
    }

    @Override
    public void onVideoPageOpen() {
        // ignore
    }

    @Override
    public void onVideoPageClose() {
        // The listener is cast to the full-screen video type to reach onAdClose, so it must
        // implement ADSuyiFullScreenVodAdListener.
        if (adapter.getAdListener() != null && adapter.ad != null){
            ((ADSuyiFullScreenVodAdListener) adapter.getAdListener()).onAdClose(adapter.ad);
        }
    }
}
