/*
 * Loader for sources that return one ad. onAdReceive accepts the first non-null result, stops the
 * timeout and records a state, so AdLoaderBase stops trying sources and starts tracking clicks,
 * closes and exposes. It then reports success and forwards the ad to the ad's listener. A null
 * result counts as a source failure and moves on to the next entry.
 */
package com.calrizo.image.loader;

import android.os.Handler;

import com.calrizo.ad.base.BaseAd;
import com.calrizo.ad.base.BaseAdInfo;
import com.calrizo.ad.error.CalrizoError;
import com.calrizo.ad.listener.CalrizoAdInfoListener;
import com.calrizo.image.request.AdReporter;
import com.calrizo.utils.CalrizoAdUtil;

public abstract class SingleAdLoader<K extends AdInfoState, T extends BaseAdInfo, R extends CalrizoAdInfoListener<T>, E extends BaseAd<R>>
        extends AdLoaderBase<K, T, R, E> implements CalrizoAdInfoListener<T> {

    public SingleAdLoader(E ad, Handler handler) {
        super(ad, handler);
    }

    @Override
    public void onAdReceive(T t) {
        if (isFinished() || hasAdStates()) {
            return;
        }
        if (t == null) {
            CalrizoError error = CalrizoError.createErrorDesc(getSource(), getPrice(), -2110, "返回的广告数据为空");
            onAdFailed(error);
            return;
        }
        cancelTimeout();
        getAdStateMap().put(t, createAdState());
        afterAdReceive();
        AdReporter.report("success", getCurrentInfo(), 1, getSessionId());
        updateCacheFlag();
        if (CalrizoAdUtil.canCallBack(getAd())) {
            getAd().getListener().onAdReceive(t);
        }
    }

    protected void afterAdReceive() {
    }
}
