/*
 * Handles a platform's multi-ad result. It drops late results, turns an empty result into a
 * failure, gives each ad a fresh holder in the loader's info map, reports success with the ad
 * count, ends loading and then passes the list to the listener.
 */
package cn.zalretro.adsuyi.adloader;

import android.os.Handler;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdInfoListListener;
import cn.zalretro.adsuyi.stats.AdEventStats;
import cn.zalretro.adsuyi.stats.AdRequestStats;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import java.util.List;

public abstract class BaseListAdLoader<K extends AdLoadConfig, T extends ADSuyiAdInfo, R extends ADSuyiAdInfoListListener<T>
        , E extends ADSuyiAd<R>>
        extends BaseAdLoader<K, T, R, E> implements ADSuyiAdInfoListListener<T> {
    /**
     * 只返回多条广告信息
     */
    @Override
    public void onAdReceive(List<T> adSuyiAdInfoList) {
        // Results that arrive after release or after loading has ended are ignored, so a late
        // platform callback cannot report or notify a second time.
        if (isReleased() || isLoadFinished()) {
            return;
        }
        // A null or empty list takes the failure path with code -20110 and is not counted as a
        // success.
        if (adSuyiAdInfoList == null || adSuyiAdInfoList.isEmpty()) {
            onAdFailed(ADSuyiError.createErrorDesc(getPlatform(), getPlatformPosId(),
                    -20110, "返回的广告数据为空"));
            return;
        }
        markAdReceived();
        cancelTimeoutTasks();
        // Each ad is a separate map key with its own holder, so a list of three ads adds three
        // entries.
        for (int i = 0; i < adSuyiAdInfoList.size(); i++) {
            getAdInfoMap().put(adSuyiAdInfoList.get(i), createAdInfoHolder());
        }
        AdRequestStats.report("success", getPosId(), adSuyiAdInfoList.size(),
                getPlatformPosIdInfo(), getRequestId(), getReportExtra());

        AdEventStats.reportWithExtra("success", getPosId(), adSuyiAdInfoList.size(),
                getPlatformPosIdInfo(), getReportParam(), getRequestId(), getReportExtra());

        finishLoading();
        // The listener is called only when ADSuyiAdUtil.canCallBack accepts the ad object; the
        // stats above are sent either way.
        if (ADSuyiAdUtil.canCallBack(getAd())) {
            (getListener()).onAdReceive(adSuyiAdInfoList);
        }
    }

    public BaseListAdLoader(E baseAd, Handler workHandler) {
        super(baseAd, workHandler);
    }
}
