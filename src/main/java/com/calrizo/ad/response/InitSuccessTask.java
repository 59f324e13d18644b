/*
 * Runnable that hands a parsed InitConfig to the listener's notifySuccess when run, letting
 * InitRequestListener deliver the result on its Handler's thread.
 */
package com.calrizo.ad.response;

import com.calrizo.ad.entity.InitConfig;

/**
 * 初始化接口请求成功任务
 */
class InitSuccessTask implements Runnable {

    private final InitRequestListener requestListener;
    private final InitConfig response;

    InitSuccessTask(InitRequestListener requestListener, InitConfig response) {
        this.requestListener = requestListener;
        this.response = response;
    }

    @Override
    public void run() {
        requestListener.notifySuccess(response);
    }
}
