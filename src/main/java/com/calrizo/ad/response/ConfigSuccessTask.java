/*
 * Runnable that passes a ConfigInfo to the listener's notifySuccess when run, so a config result
 * can be delivered on a Handler's thread.
 */
package com.calrizo.ad.response;

import com.calrizo.ad.entity.ConfigInfo;

/**
 * 配置请求成功任务
 */
class ConfigSuccessTask implements Runnable {

    private final AdResponseListener listener;
    private final ConfigInfo response;

    ConfigSuccessTask(AdResponseListener listener, ConfigInfo response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        listener.notifySuccess(response);
    }
}
