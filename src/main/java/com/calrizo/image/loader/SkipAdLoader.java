/*
 * Single-ad loader that also relays skip events. onAdSkip looks up the state of the skipped info,
 * cast to ShownAdInfo. On the first skip for which the subclass's canSkip returns false, it marks
 * the skip handled, reports close and forwards onAdSkip.
 */
package com.calrizo.image.loader;

import android.os.Handler;

import com.calrizo.ad.base.BaseAd;
import com.calrizo.ad.base.BaseAdInfo;
import com.calrizo.ad.listener.CalrizoAdInfoSkipListener;
import com.calrizo.image.model.ShownAdInfo;
import com.calrizo.image.request.AdReporter;
import com.calrizo.utils.CalrizoAdUtil;

public abstract class SkipAdLoader<K extends ShownAdInfo, T extends BaseAdInfo, R extends CalrizoAdInfoSkipListener<T>, E extends BaseAd<R>>
        extends SingleAdLoader<K, T, R, E> implements CalrizoAdInfoSkipListener<T> {

    public SkipAdLoader(E ad, Handler handler) {
        super(ad, handler);
    }

    @Override
    public void onAdSkip(T shownAdInfo) {
        if (shownAdInfo == null) {
            return;
        }
        if (getAdStateMap() == null) {
            return;
        }
        ShownAdInfo adInfo = (ShownAdInfo) getAdStateMap().get(shownAdInfo);
        if (adInfo == null) {
            return;
        }
        // canSkip is evaluated only while the skip is unhandled, and a true result leaves the flag
        // unset, so a later skip is checked again.
        if (!adInfo.isSkipHandled() && !canSkip(adInfo)) {
            adInfo.setSkipHandled(true);
            AdReporter.report("close", getCurrentInfo(), 1, getSessionId());
            if (CalrizoAdUtil.canCallBack(getAd())) {
                getAd().getListener().onAdSkip(shownAdInfo);
            }
        }
    }

    protected abstract boolean canSkip(ShownAdInfo adInfo);
}
