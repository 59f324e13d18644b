/*
 * Runnable that hands a parsed AdInfo to the listener's notifySuccess, so a successful ad result
 * can be posted to a Handler and run on its thread.
 */
package com.calrizo.ad.response;

import com.calrizo.ad.entity.AdInfo;

/**
 * 广告请求成功任务
 */
class AdSuccessTask implements Runnable {

    private final AdRequestListener requestListener;
    private final AdInfo adInfo;

    AdSuccessTask(AdRequestListener requestListener, AdInfo adInfo) {
        this.requestListener = requestListener;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        requestListener.notifySuccess(adInfo);
    }
}
