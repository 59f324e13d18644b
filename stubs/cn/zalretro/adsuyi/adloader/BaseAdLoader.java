// Stand-in for the ADSuyi ad SDK's BaseAdLoader (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.adloader;

import android.os.Handler;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;
import cn.zalretro.adsuyi.parallel.ParallelCompleteListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The base of the loaders: one load of ads for the position of ad [baseAd], answered to its listener once (an ad,
 * or a failure). No ad platform is rebuilt, so a request that reaches the platforms ends in no fill.
 */
public abstract class BaseAdLoader<K extends AdLoadConfig, T extends ADSuyiAdInfo, R extends ADSuyiAdListener<T>,
        E extends ADSuyiAd<R>> implements ADSuyiAdListener<T> {

    /** A platform's loader working for this load. */
    interface PlatformLoader {
        void release();
    }

    /** The load of the platforms asked in parallel. */
    static class ParallelLoader {
        private boolean finished;

        boolean isFinished() {
            return finished;
        }

        void setFinished(boolean finished) {
            this.finished = finished;
        }
    }

    /** Tells a listener when the platforms asked in parallel are done. */
    static class ParallelLoadManager {
        private ParallelCompleteListener completeListener;

        void setCompleteListener(ParallelCompleteListener completeListener) {
            this.completeListener = completeListener;
        }
    }

    private final E ad;
    private final String requestId = UUID.randomUUID().toString();
    private final Map<T, K> adInfoMap = new HashMap<>();
    final Handler handler;
    Runnable requestTask;
    List<ADSuyiPlatformPosId> platformPosIdList = new ArrayList<>();
    ADSuyiPlatformPosId currentPlatformPosId;
    PlatformLoader platformLoader;
    ParallelLoader parallelLoader;
    ParallelLoadManager parallelLoadManager;
    private boolean released;
    private boolean loadFinished;
    private boolean adReceived;

    public BaseAdLoader(E baseAd, Handler workHandler) {
        this.ad = baseAd;
        this.handler = workHandler;
    }

    /** The state kept for one ad this load brought. */
    protected abstract K createAdInfoHolder();

    public E getAd() {
        return ad;
    }

    public R getListener() {
        return ad.getListener();
    }

    public Map<T, K> getAdInfoMap() {
        return adInfoMap;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getPosId() {
        return currentPlatformPosId == null ? null : currentPlatformPosId.getPlatformPosId();
    }

    public String getPlatform() {
        return currentPlatformPosId == null ? null : currentPlatformPosId.getPlatform();
    }

    public String getPlatformPosId() {
        return getPosId();
    }

    public Object getPlatformPosIdInfo() {
        return currentPlatformPosId;
    }

    public Object getReportParam() {
        return null;
    }

    public Object getReportExtra() {
        return null;
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    protected void markAdReceived() {
        adReceived = true;
    }

    protected void finishLoading() {
        loadFinished = true;
    }

    /** Stops the load's timeouts. */
    protected void cancelTimeoutTasks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    void stopLoading() {
        if (platformLoader != null) {
            platformLoader.release();
            platformLoader = null;
        }
    }

    void cancelParallelLoad() {
        parallelLoader = null;
    }

    /** Keeps only the platforms that are still worth asking: here, all of them. */
    void filterPlatformPosIdList(List<ADSuyiPlatformPosId> list) {
    }

    /** Asks the platforms in turn; none is rebuilt, so each fails and the load ends in no fill. */
    void startRequest() {
        if (platformPosIdList.isEmpty()) {
            notifyLoadFailed(ADSuyiAd.NO_FILL, ADSuyiAd.NO_FILL_MESSAGE);
            release();
            return;
        }
        currentPlatformPosId = platformPosIdList.get(0);
        onPlatformLoadFailed(ADSuyiError.createErrorDesc(currentPlatformPosId.getPlatform(),
                currentPlatformPosId.getPlatformPosId(), ADSuyiAd.NO_FILL, ADSuyiAd.NO_FILL_MESSAGE));
    }

    /** The current platform failed: the next one is asked. */
    void onPlatformLoadFailed(ADSuyiError error) {
        ADSuyiLogUtil.d(error.toString());
        if (!platformPosIdList.isEmpty()) {
            platformPosIdList.remove(0);
        }
        startRequest();
    }

    /** The load ends in [code]'s failure, told to the listener once. */
    void notifyLoadFailed(int code, String message) {
        onAdFailed(new ADSuyiError(code, message));
    }

    public void release() {
        stopLoading();
        cancelTimeoutTasks();
        released = true;
    }

    @Override
    public void onAdFailed(ADSuyiError error) {
        if (released || loadFinished) {
            return;
        }
        finishLoading();
        if (ADSuyiAdUtil.canCallBack(ad)) {
            getListener().onAdFailed(error);
        }
    }

    @Override
    public void onAdExpose(T adInfo) {
        if (ADSuyiAdUtil.canCallBack(ad)) {
            getListener().onAdExpose(adInfo);
        }
    }

    @Override
    public void onAdClick(T adInfo) {
        if (ADSuyiAdUtil.canCallBack(ad)) {
            getListener().onAdClick(adInfo);
        }
    }

    @Override
    public void onAdClose(T adInfo) {
        if (ADSuyiAdUtil.canCallBack(ad)) {
            getListener().onAdClose(adInfo);
        }
    }
}
