/*
 * Adapts a BannerAd to the single-ad loader, acting as the banner's own listener and giving each
 * ad a fresh AdInfoState. When an ad arrives it drops any states it already holds and turns off
 * caching before the base handling. A failure with no held states empties the banner container,
 * and release also empties it. Closes and all requests after the first are reported through
 * AdReporter with a count of 1.
 */
package com.calrizo.adcontroller;

import android.os.Handler;

import com.calrizo.ad.BannerAd;
import com.calrizo.ad.bean.BannerAdInfo;
import com.calrizo.ad.error.CalrizoError;
import com.calrizo.ad.listener.BannerAdListener;
import com.calrizo.image.loader.AdInfoState;
import com.calrizo.image.loader.SingleAdLoader;
import com.calrizo.image.request.AdReporter;
import com.calrizo.utils.CalrizoAdUtil;

public class BannerAdController extends SingleAdLoader<AdInfoState, BannerAdInfo, BannerAdListener, BannerAd> implements BannerAdListener {

    /**
     * Lets releaseError skip its report on the first call only, since nothing here sets it back to
     * true.
     */
    private boolean firstRequest = true;

    public BannerAdController(BannerAd ad, Handler handler) {
        super(ad, handler);
    }

    @Override
    protected AdInfoState createAdState() {
        return new AdInfoState();
    }

    @Override
    public void onAdReceive(BannerAdInfo bannerAdInfo) {
        // States left from an earlier ad are cleared, so the map ends up holding only the ad
        // passed to the base handling.
        if (hasAdStates()) {
            getAdStateMap().clear();
            setCacheEnabled(false);                // 广告加载成功，禁用缓存
        }
        super.onAdReceive(bannerAdInfo);
    }

    @Override
    public void onAdFailed(CalrizoError error) {
        // The container is emptied only when no ad state is held and the ad is not released, so a
        // failure after a banner arrived leaves that banner on screen.
        if (!hasAdStates() && !CalrizoAdUtil.isReleased(getAd())) {
            if (getAd().getContainer() != null) {
                getAd().getContainer().removeAllViews();
            }
        }
        super.onAdFailed(error);
    }

    @Override
    protected void onAdCloseExtra() {
        AdReporter.report("close", getCurrentInfo(), 1, getSessionId());
    }

    @Override
    public void release() {
        BannerAd bannerAd = getAd();
        // getAd() and its container are null-checked here because release can run after the ad has
        // already gone.
        if (bannerAd != null && bannerAd.getContainer() != null) {
            bannerAd.getContainer().removeAllViews();
        }
        super.release();
    }

    @Override
    protected void releaseError() {
        // For example, the first call returns with no report, and the second and later calls each
        // report "request" with a count of 1.
        if (firstRequest) {
            firstRequest = false;
            return;
        }
        AdReporter.report("request", getCurrentInfo(), 1, getSessionId());
    }

}
