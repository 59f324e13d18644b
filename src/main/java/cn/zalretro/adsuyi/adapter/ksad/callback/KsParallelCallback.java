/*
 * Turns Kuaishou load results into plain success or failure signals for an ADSuyi parallel
 * request. Unlike the bidding callback, it does not pass the loaded ad on and reports only whether
 * one arrived.
 */
package cn.zalretro.adsuyi.adapter.ksad.callback;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.adapter.ksad.model.ad.KsAd;
import cn.zalretro.adsuyi.adapter.ksad.model.ad.KsError;
import cn.zalretro.adsuyi.parallel.interf.ADSuyiParallelCallback;

/**
 * 快手并行请求接口回调
 * */
public class KsParallelCallback implements KsAdCallback{

    private ADSuyiParallelCallback parallelCallback;

    public KsParallelCallback(ADSuyiParallelCallback parallelCallback) {
        this.parallelCallback = parallelCallback;
    }

    @Override
    public void onAdLoaded(KsAd ad) {
        if (parallelCallback == null) {
            return;
        }
        if (ad == null) {
            parallelCallback.onFailed("ksad", new ADSuyiError(
                    -1, "GDTAD is null").toString());
        } else {
            parallelCallback.onSuccess();
        }
    }

    @Override
    public void onAdError(KsError error) {
        if (parallelCallback == null) {
            return;
        }
        // A null error falls back to code -20102 with a fixed message instead of the error's own.
        parallelCallback.onFailed("ksad", new ADSuyiError(
                error == null ? -20102 : error.getCode(), error == null ? "\u83b7\u53d6\u5e7f\u544a\u65f6\u53d1\u751f\u672a\u77e5\u5f02\u5e38" : error.getMessage()).toString());

    }

    @Override
    public void release() {
        // After release, every callback returns at its null check, so late SDK results are
        // ignored.
        parallelCallback = null;
    }
}
