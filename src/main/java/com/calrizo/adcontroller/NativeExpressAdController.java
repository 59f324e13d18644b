/*
 * Drives a NativeExpressAd through a list of platform ad infos. loadAd resets the loader flags,
 * and requestNextAd then tries one entry at a time, moving on after a missing info, a reached
 * limit or a thrown exception, until the list runs out and the load fails. A received batch gets
 * one NativeAdHolder per info in the state map, is reported with its size, and is passed to the
 * ad's listener. Render failures reach the listener at most once per info through the holder's
 * flag. The overrides that return false keep the loader from finishing or releasing on failure or
 * close.
 */
package com.calrizo.adcontroller;

import android.os.Handler;

import com.calrizo.ad.NativeExpressAd;
import com.calrizo.ad.bean.NativeExpressAdInfo;
import com.calrizo.ad.error.CalrizoError;
import com.calrizo.ad.listener.NativeExpressAdListener;
import com.calrizo.image.model.AdInfoWrapper;
import com.calrizo.image.model.AdRequestResult;
import com.calrizo.image.holder.NativeAdHolder;
import com.calrizo.image.loader.ListAdLoader;
import com.calrizo.image.request.AdReporter;
import com.calrizo.utils.CalrizoAdUtil;
import com.calrizo.utils.CalrizoLogUtil;

import java.util.List;

public class NativeExpressAdController extends ListAdLoader<NativeAdHolder, NativeExpressAdInfo, NativeExpressAdListener, NativeExpressAd> implements NativeExpressAdListener {

    public NativeExpressAdController(NativeExpressAd ad, Handler handler) {
        super(ad, handler);
    }

    /**
     * Always false, so the isFinished guards in requestNextAd and onAdReceive never stop either
     * method.
     */
    @Override
    protected boolean isFinished() {
        return false;
    }

    @Override
    protected boolean canReleaseOnFail() {
        return false;
    }

    @Override
    protected boolean canReleaseOnClose() {
        return false;
    }

    @Override
    public void loadAd(AdRequestResult adRequestResult, int requestCount) {
        // Resets the flags before every load so one controller can run a new pass, with
        // currentIndex at -1, before any entry.
        requested = false;
        finished = false;
        currentIndex = -1;
        released = false;
        super.loadAd(adRequestResult, requestCount);
    }

    @Override
    protected void requestNextAd(CalrizoError prevError) {
        if (isFinished() || CalrizoAdUtil.isReleased(ad)) {
            return;
        }

        if (prevError != null && CalrizoLogUtil.needShowLog()) {
            CalrizoLogUtil.d("当前广告位请求广告失败，错误信息 : " + prevError.toString());
        }

        // prevError may be null, for example on the first request of a pass.
        appendError(prevError);

        selectNextInfo();

        List<AdInfoWrapper> adInfoList = this.adInfoList;
        // The pass goes on while the list is longer than currentIndex; for example, with 2
        // entries, indexes 0 and 1 send requests and index 2 falls to the else branch.
        if (adInfoList != null && adInfoList.size() > currentIndex) {
            // Each recursive call runs selectNextInfo again, so skipping bad entries recurses at
            // most once per list entry.
            if (currentInfo == null) {
                requestNextAd(CalrizoError.createErrorDesc("unknown", null, -2017, "平台的广告位信息为空"));
                return;
            }

            if (currentInfo.isReachedLimit()) {
                requestNextAd(CalrizoError.createErrorDesc(getSource(), posId, -2112, "已达到展示上限"));
                return;
            }

            try {
                // The request is reported with requestCount before the ad is asked for data, with
                // this controller as the callback.
                if (!CalrizoAdUtil.isReleased(ad)) {
                    updateCacheFlag();
                    AdReporter.report("request", currentInfo, requestCount, sessionId);
                    ad.requestAdInfo(this, currentInfo);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                requestNextAd(CalrizoError.createErrorDesc(getSource(), getPrice(), -2012, "获取广告时发生未知异常"));
            }
        } else {
            // Runs when the list is null or used up; the errors collected by appendError stay
            // attached to this failure.
            setError(-2011, "当前广告位没有获取到广告，请结合descList排查原因");
            notifyLoadFailed();
        }
    }

    protected NativeAdHolder createHolder() {
        return new NativeAdHolder();
    }

    /**
     * Holders come from createHolder instead, so any call that reaches createAdState throws.
     */
    @Override
    protected NativeAdHolder createAdState() {
        throw new AbstractMethodError();
    }

    @Override
    public void onAdReceive(List<NativeExpressAdInfo> nativeExpressAdInfoList) {
        if (isFinished()) {
            return;
        }
        // A null or empty batch counts as a failure through onAdFailed with code -2110.
        if (nativeExpressAdInfoList != null && !nativeExpressAdInfoList.isEmpty()) {
            cancelTimeout();
            for (int i = 0; i < nativeExpressAdInfoList.size(); i++) {
                // The map is checked on each pass of the loop; if it is null, the method returns
                // with nothing reported or forwarded.
                if (getAdStateMap() == null) {
                    return;
                }
                // Entries are keyed by the info object, so the same info received twice gets a new
                // holder in place of the old one.
                getAdStateMap().put(nativeExpressAdInfoList.get(i), createHolder());
            }
            AdReporter.report("success", getCurrentInfo(), nativeExpressAdInfoList.size(), getSessionId());
            updateCacheFlag();
            // The whole list is forwarded only when canCallBack allows it; the report and cache
            // flag update happen either way.
            if (CalrizoAdUtil.canCallBack(getAd())) {
                getAd().getListener().onAdReceive(nativeExpressAdInfoList);
            }
        } else {
            onAdFailed(CalrizoError.createErrorDesc(getSource(), getPrice(), -2110, "返回的广告数据为空"));
        }
    }

    @Override
    public void onAdExpose(NativeExpressAdInfo nativeExpressAdInfo) {
        super.onAdExpose(nativeExpressAdInfo);
    }

    @Override
    public void onRenderFailed(NativeExpressAdInfo nativeExpressAdInfo, CalrizoError error) {
        if (error != null) {
            CalrizoLogUtil.d(error.toString());
        }
        if (nativeExpressAdInfo != null && getAdStateMap() != null) {
            // renderFailed 对每条广告只回调一次
            NativeAdHolder mHolder = getAdStateMap().get(nativeExpressAdInfo);
            // Infos that have no holder in the map are logged but never forwarded to the listener.
            if (mHolder != null && !mHolder.isRenderFailed()) {
                mHolder.setRenderFailed(true);
                if (CalrizoAdUtil.canCallBack(getAd())) {
                    getAd().getListener().onRenderFailed(nativeExpressAdInfo, error);
                }
            }
        }
    }

    @Override
    protected void onAdCloseExtra() {
        // Each close is reported with a count of 1.
        AdReporter.report("close", getCurrentInfo(), 1, getSessionId());
    }

}
