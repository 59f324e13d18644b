/*
 * Adds skip handling to single-ad loaders. A skip for a stored ad marks its holder closed, reports
 * a close event and notifies the listener, at most once for each holder.
 */
package cn.zalretro.adsuyi.adloader;

import android.os.Handler;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdInfoSkipListener;
import cn.zalretro.adsuyi.holder.AdInfoHolder;
import cn.zalretro.adsuyi.stats.AdEventStats;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

public abstract class SkippableAdLoader<K extends AdInfoHolder, T extends ADSuyiAdInfo, R extends ADSuyiAdInfoSkipListener<T>
        , E extends ADSuyiAd<R>>
        extends BaseSingleAdLoader<K, T, R, E>
        implements ADSuyiAdInfoSkipListener<T> {

    @Override
    public void onAdSkip(T adSuyiAdInfo) {
        // A skip is ignored if the ad is null, if the map is missing, or if the ad was never
        // stored.
        if (adSuyiAdInfo == null || getAdInfoMap() == null) {
            return;
        }
        K infoHolder = (K) getAdInfoMap().get(adSuyiAdInfo);
        if (infoHolder != null) {
            // Because of the closed flag, repeated skips for one ad report only once; a subclass
            // that returns true from canSkip blocks the close altogether.
            if (!infoHolder.isClosed() && !canSkip(infoHolder)) {
                infoHolder.setClosed(true);
                AdEventStats.report("close", getPosId(), 1,
                        getPlatformPosIdInfo(), getReportParam(), getRequestId());

                if (ADSuyiAdUtil.canCallBack(getAd())) {
                    getListener().onAdSkip(adSuyiAdInfo);
                }
            }
        }
    }

    /**
     * Returns false by default, so the first skip of any stored ad is handled.
     */
    protected boolean canSkip(K holder) {
        return false;
    }

    public SkippableAdLoader(E baseAd, Handler workHandler) {
        super(baseAd, workHandler);
    }
}
