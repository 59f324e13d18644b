/*
 * Handles a platform's single-ad result the same way the list loader handles many. It drops late
 * results, fails on null, stores the ad with a new holder, runs the onAdStored hook, reports a
 * count of 1, ends loading and notifies the listener.
 */
package cn.zalretro.adsuyi.adloader;

import android.os.Handler;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdInfoListener;
import cn.zalretro.adsuyi.stats.AdEventStats;
import cn.zalretro.adsuyi.stats.AdRequestStats;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

public abstract class BaseSingleAdLoader<K extends AdLoadConfig, T extends ADSuyiAdInfo, R extends ADSuyiAdInfoListener<T>
        , E extends ADSuyiAd<R>>
        extends BaseAdLoader<K, T, R, E> implements ADSuyiAdInfoListener<T> {
    @Override
    public void onAdReceive(T adSuyiAdInfo) {
        if (isReleased() || isLoadFinished()) {
            return;
        }
        // A null ad fails with -20110, the same code used for an empty list.
        if (adSuyiAdInfo == null) {
            onAdFailed(ADSuyiError.createErrorDesc(getPlatform(), getPlatformPosId(),
                    -20110, "返回的广告数据为空"));
            return;
        }
        markAdReceived();
        cancelTimeoutTasks();
        getAdInfoMap().put(adSuyiAdInfo, createAdInfoHolder());
        // Runs after the ad is in the map but before the stats and the listener call, so an
        // override can already read the stored holder.
        onAdStored();

        AdRequestStats.report("success", getPosId(), 1,
                getPlatformPosIdInfo(), getRequestId(), getReportExtra());

        AdEventStats.reportWithExtra("success", getPosId(), 1,
                getPlatformPosIdInfo(), getReportParam(), getRequestId(), getReportExtra());

        finishLoading();
        if (ADSuyiAdUtil.canCallBack(getAd())) {
            getListener().onAdReceive(adSuyiAdInfo);
        }
    }

    /**
     * Empty by default; subclasses override it to act on a freshly stored ad.
     */
    protected void onAdStored() {
    }

    public BaseSingleAdLoader(E baseAd, Handler workHandler) {
        super(baseAd, workHandler);
    }
}
