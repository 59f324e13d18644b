/*
 * Adapts Kuaishou load results into ADSuyi bidding callbacks tagged "ksad". A loaded ad is offered
 * as a priced bid or as a fallback ad, or else it is rejected. Load errors become failure reports,
 * and after release all later results are dropped.
 */
package cn.zalretro.adsuyi.adapter.ksad.callback;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.adapter.ksad.model.ad.KsAd;
import cn.zalretro.adsuyi.adapter.ksad.model.ad.KsBidAd;
import cn.zalretro.adsuyi.adapter.ksad.model.ad.KsError;
import cn.zalretro.adsuyi.adapter.ksad.model.ad.KsFallbackAd;
import cn.zalretro.adsuyi.adapter.ksad.util.KsAdHelper;
import cn.zalretro.adsuyi.bid.ADSuyiBidAdapterCallback;

/**
 * 快手竞价接口回调
 * */
public class KsBidAdapterCallback implements KsAdCallback {

    private ADSuyiBidAdapterCallback callback;

    public KsBidAdapterCallback(ADSuyiBidAdapterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(KsAd ad) {
        if (callback == null) {
            return;
        }
        if (ad == null) {
            callback.onFailed("ksad", new ADSuyiError(
                    -1, "Request AD is null").toString());
        } else {
            // A positive eCPM means the ad carries its own price, so an eCPM of 150 is wrapped as
            // a KsBidAd priced at 150.
            int price = ad.getECPM();
            if (price > 0) { //拥有直接竞价权限
                KsBidAd bid = new KsBidAd(ad, ad.getECPM());
                callback.onSuccess(bid);
            } else {
                // With no eCPM, a fallback ad is tried only when bidding is enabled. A null
                // fallback falls through to the failure below, so an eCPM of 0 with bidding
                // enabled but no fallback reports code -20119.
                if (KsAdHelper.isBiddingEnabled()) { //拥有开启竞价权限
                    KsFallbackAd fallbackAd = KsAdHelper.createFallbackAd(ad);
                    if (fallbackAd != null) {
                        callback.onSuccess(fallbackAd);
                        return;
                    }
                }
                //没有竞价权限
                callback.onFailed("ksad", new ADSuyiError(
                        -20119, "\u5f53\u524d\u5e73\u53f0\u5e7f\u544a\u4f4d\u6ca1\u6709\u7ade\u4ef7\u6743\u9650").toString());
            }
        }
    }

    @Override
    public void onAdError(KsError error) {
        if (callback == null) {
            return;
        }
        // A null error still reports a failure, using code -20110 and a fixed message.
        callback.onFailed("ksad", new ADSuyiError(
                error == null ? -20110 : error.getCode(), error == null ? "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a" : error.getMessage()).toString());

    }

    @Override
    public void release() {
        callback = null;
    }
}
