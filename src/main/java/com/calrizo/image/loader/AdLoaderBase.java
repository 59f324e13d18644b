/*
 * Runs one ad request as a waterfall over the source entries of a position config. loadAd stores
 * the config and calls requestNextAd, which advances currentIndex and asks the ad to fetch from
 * each entry in turn; a failing source comes back through onAdFailed and the loader moves on. A
 * timeout posted at construction races this chain, and whichever reaches notifyLoadFailed first
 * finishes the loader and reports the shared error. Once a subclass puts an entry into adStateMap,
 * no further sources are tried, and each info's click, expose and close is handled once.
 */
package com.calrizo.image.loader;

import android.os.Handler;

import com.calrizo.ad.base.BaseAd;
import com.calrizo.ad.base.BaseAdInfo;
import com.calrizo.ad.base.BaseAdListener;
import com.calrizo.ad.error.CalrizoError;
import com.calrizo.apilib.adapter.config.AdapterSwitch;
import com.calrizo.biz.utils.CodeUtils;
import com.calrizo.image.cache.AdInfoCache;
import com.calrizo.app.runtime.AdConfigManager;
import com.calrizo.app.runtime.AdLoader;
import com.calrizo.image.model.AdInfoWrapper;
import com.calrizo.image.model.AdRequestResult;
import com.calrizo.image.request.AdReporter;
import com.calrizo.image.request.RequestReporter;
import com.calrizo.utils.CalrizoAdUtil;
import com.calrizo.utils.CalrizoClassUtil;
import com.calrizo.utils.CalrizoLogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests the configured ad sources one after another and forwards their callbacks to the ad's listener.
 */
public abstract class AdLoaderBase<K extends AdInfoState, T extends BaseAdInfo, R extends BaseAdListener<T>, E extends BaseAd<R>>
        implements AdReleasable, BaseAdListener<T> {

    private String adType;
    protected E ad;

    protected List<AdInfoWrapper> adInfoList;
    protected AdInfoWrapper currentInfo;
    /**
     * Starts at -1 so the first selectNextInfo picks index 0.
     */
    protected int currentIndex = -1;

    /**
     * Keyed by the received ad info. When it becomes non-empty the waterfall stops and click,
     * close and expose handling begins. release sets it to null.
     */
    protected Map<T, K> adStateMap = new HashMap<>();

    protected AdRequestResult posConfig;
    //广告位ID
    protected String posId;
    private int displayType;
    protected boolean requested;
    protected boolean finished;
    private boolean cacheEnabled;
    protected String sessionId;
    private Handler handler;
    private Runnable timeoutTask;
    protected int requestCount;
    /**
     * One error object serves the whole request: each source failure is appended to it, and the
     * final code is set on exhaustion or timeout before it reaches the listener.
     */
    private CalrizoError error = new CalrizoError();

    /**
     * The timeout starts here, before loadAd, so its delay also covers the time until loadAd is
     * called.
     */
    AdLoaderBase(E ad, Handler handler) {
        this.ad = ad;
        this.adType = ad.getAdType();
        this.timeoutTask = new TimeoutTask(this);
        this.handler = handler;
        startTimeout();
    }

    private void releaseError() {
        if (error != null) {
            error.release();
            error = null;
        }
    }

    private void clearAdStates() {
        if (adStateMap != null) {
            adStateMap.clear();
            adStateMap = null;
        }
    }

    private void startTimeout() {
        if (handler != null && timeoutTask != null && !CalrizoAdUtil.isReleased(ad)) {
            handler.postDelayed(timeoutTask, ad.getTimeout());
        }
    }

    public void loadAd(AdRequestResult configInfo, int count) {
        if (configInfo == null) {
            // This error goes through onAdFailed into requestNextAd, which finds no list and calls
            // notifyLoadFailed, so the listener gets the shared error with code -2011.
            CalrizoError error = new CalrizoError(-2016, "没有找到当前PosId的配置信息，主要有以下三种情况 :\n1、初始化失败，本地没有初始化配置信息并且远程拉取初始化配置失败了，请检查网络或AppId是否正确；\n2、传入的PosId有误；\n3、如果前两条均正常，请后台检查该PosId是否配置");
            onAdFailed(error);
            release();
            return;
        }
        // Only the first call with a config goes ahead; later calls, and calls after release, are
        // ignored.
        if (requested || released) {
            return;
        }
        this.posConfig = configInfo;
        requested = true;
        posId = configInfo.getPosId();
        adInfoList = configInfo.getAdInfoList();
        if (error != null) {
            error.setPosId(posId);
        }
        displayType = configInfo.getDisplayType();
        // Clamps the count to the range 1 to 3: for example, 0 becomes 1, 5 becomes 3 and 2 stays
        // 2. The request report below still sends the count as passed.
        if (count < 1) {
            requestCount = 1;
        } else if (count > 3) {
            requestCount = 3;
        } else {
            requestCount = count;
        }
        if (adInfoList != null) {
            AdInfoCache.getInstance().update(posId, configInfo.getAdInfoList());
        }
        // A fresh session id from CodeUtils.randomCode links the reports sent for this request.
        setSessionId(CodeUtils.randomCode(32));
        AdConfigManager.getInstance().refreshStrategy();
        AdConfigManager.getInstance().refreshSplashConfig();
        RequestReporter.report("request", posId, count, getSessionId());
        requestNextAd(null);
    }

    /**
     * Each call moves one entry forward. Entries that are null, at their display limit or that
     * throw are recorded and skipped by recursion. With two entries, where the first is at its
     * limit and the second throws, currentIndex ends at 2, which is not below the size 2, so the
     * call fails with -2011.
     */
    protected void requestNextAd(CalrizoError calrizoError) {
        // Stops once an ad has been received, loading has finished or the ad has been released,
        // which also cuts off late failures from earlier sources.
        if (hasAdStates() || isFinished() || CalrizoAdUtil.isReleased(ad)) {
            return;
        }
        if (calrizoError != null && CalrizoLogUtil.needShowLog()) {
            CalrizoLogUtil.d("当前广告位请求广告失败，错误信息 : " + calrizoError.toString());
        }
        appendError(calrizoError);
        selectNextInfo();
        if (adInfoList != null && adInfoList.size() > currentIndex) {
            if (currentInfo == null) {
                CalrizoError errorInfo = CalrizoError.createErrorDesc("unknown", null, -2017, "平台的广告位信息为空");
                requestNextAd(errorInfo);
                return;
            }
            if (currentInfo.isReachedLimit()) {
                CalrizoError error = CalrizoError.createErrorDesc(getSource(), posId, -2112, "已达到展示上限");
                requestNextAd(error);
                return;
            }
            try {
                if (!CalrizoAdUtil.isReleased(ad)) {
                    updateCacheFlag();
                    AdReporter.report("request", currentInfo, requestCount, sessionId);
                    // The ad calls back into this loader as its listener; a failure reported
                    // through onAdFailed re-enters requestNextAd.
                    ad.requestAdInfo(this, currentInfo);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                CalrizoError e1 = CalrizoError.createErrorDesc(getSource(), getPrice(), -2012, "获取广告时发生未知异常");
                requestNextAd(e1);
            }
        } else {
            setError(-2011, "当前广告位没有获取到广告，请结合descList排查原因");
            notifyLoadFailed();
        }
    }

    protected void notifyAdFailed(CalrizoError error) {
        if (error != null) {
            CalrizoLogUtil.d(error.toString());
        }
        ad.getListener().onAdFailed(error);
    }

    protected void selectNextInfo() {
        currentIndex++;

        if (adInfoList != null && adInfoList.size() > currentIndex) {
            currentInfo = adInfoList.get(currentIndex);
        } else {
            currentInfo = null;
        }
    }

    public boolean isConfigEnabled() {
        return getPosConfig() != null && getPosConfig().isEnabled();
    }

    /**
     * Skips the cache query when the adapter dependencies are present or AdapterSwitch is on.
     * Otherwise, within this class, the flag only moves from false to true.
     */
    protected void updateCacheFlag() {
        if (CalrizoClassUtil.isImportCalrizoAdapterDependencies()) {
            return;
        }

        if (AdapterSwitch.getInstance().isEnabled()) {
            return;
        }

        // Queried until enabled, and only for display type 1
        if (!cacheEnabled && 1 == displayType) {
            setCacheEnabled(AdLoader.getInstance().isCacheEnabled(adType));
        }
    }

    /**
     * The click report and updateCacheFlag run only on the first click of an info, but every click
     * is forwarded while the ad can call back.
     */
    @Override
    public void onAdClick(T t) {
        if (!hasAdStates() || t == null) {
            return;
        }
        K adState = adStateMap.get(t);
        if (adState != null && !adState.isClicked()) {
            adState.setClicked(true);
            AdReporter.report("click", currentInfo, requestCount, sessionId);
            updateCacheFlag();
        }
        if (CalrizoAdUtil.canCallBack(ad)) {
            ad.getListener().onAdClick(t);
        }
    }

    @Override
    public void onAdClose(T info) {
        // Unlike click and expose, close is also ignored after loading finishes; by default the
        // first close releases the loader.
        if (!hasAdStates() || isFinished() || info == null) {
            return;
        }
        K adState = adStateMap.get(info);
        if (adState != null && !adState.isClosed()) {
            adState.setClosed(true);
            onAdCloseExtra();
            updateCacheFlag();
            if (CalrizoAdUtil.canCallBack(ad)) {
                ad.getListener().onAdClose(info);
            }
            if (canReleaseOnClose()) {
                release();
            }
        }
    }

    @Override
    public void onAdExpose(T info) {
        if (!hasAdStates() || info == null) {
            return;
        }
        K adState = adStateMap.get(info);
        if (adState != null && !adState.isExposed()) {
            adState.setExposed(true);
            // Display is reported with count 1 and the cache entry for the current source is
            // refreshed; repeat exposes of the same info do nothing.
            AdReporter.report("display", currentInfo, 1, sessionId);
            AdInfoCache.getInstance().update(posId, currentInfo);
            updateCacheFlag();
            if (CalrizoAdUtil.canCallBack(ad)) {
                ad.getListener().onAdExpose(info);
            }
        }
    }

    protected void onAdCloseExtra() {
    }

    protected boolean canReleaseOnClose() {
        return true;
    }

    protected boolean canReleaseOnFail() {
        return true;
    }

    protected abstract K createAdState();

    /**
     * Refreshes the cache for the failing entry, then tries the next one.
     */
    @Override
    public void onAdFailed(CalrizoError error) {
        AdInfoCache.getInstance().update(posId, currentInfo);
        requestNextAd(error);
    }

    /**
     * Called when the list runs out or from TimeoutTask; the finished flag makes it run once, so
     * the listener gets one failure even if both happen.
     */
    protected void notifyLoadFailed() {
        cancelTimeout();
        if (!isFinished()) {
            finished = true;
            if (CalrizoAdUtil.canCallBack(ad)) {
                ad.getListener().onAdFailed(error);
            }
            if (canReleaseOnFail()) {
                release();
            }
        }
    }

    protected void cancelTimeout() {
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
        }
    }

    /**
     * Repeat calls do nothing. Setting finished stops a pending timeout or source callback from
     * notifying, and the loader drops its references to the ad, list, error and states.
     */
    @Override
    public void release() {
        if (released) {
            return;
        }
        released = true;
        //如果没有完成，需要结束加载
        finished = true;
        try {
            ad = null;
            adInfoList = null;
            currentInfo = null;
            timeoutTask = null;
            releaseError();
            clearAdStates();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void reportWin() {
        AdReporter.report("winNotice", getCurrentInfo(), requestCount, getSessionId());
    }

    protected E getAd() {
        return ad;
    }

    public Map<T, K> getAdStateMap() {
        return adStateMap;
    }

    protected boolean released;

    protected void setError(int code, String msg) {
        if (error != null) {
            error.setCode(code);
            error.setError(msg);
        }
    }

    protected void appendError(CalrizoError calrizoError) {
        if (error != null) {
            error.appendDesc(calrizoError);
        }
    }

    public void reportWinFail(int winPrice, int loseWinPrice) {
        AdReporter.report("winFail", getCurrentInfo(), requestCount, getSessionId(), loseWinPrice, winPrice);
    }

    protected void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public AdInfoWrapper getCurrentInfo() {
        return currentInfo;
    }

    protected String getSource() {
        return currentInfo == null ? "unknown" : currentInfo.getSource();
    }

    protected String getPrice() {
        return currentInfo == null ? null : String.valueOf(currentInfo.getPrice());
    }

    public AdRequestResult getPosConfig() {
        return posConfig;
    }

    protected String getSessionId() {
        return sessionId;
    }

    protected boolean isFinished() {
        return finished;
    }

    public boolean hasAdStates() {
        return adStateMap != null && adStateMap.size() > 0;
    }
}
