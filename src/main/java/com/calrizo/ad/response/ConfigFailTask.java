/*
 * Runnable that carries a failure code and message and, when run, passes them to the
 * AdResponseListener's notifyFailure, so config failures can be posted to a Handler.
 */
package com.calrizo.ad.response;

/**
 * 配置请求失败任务
 */
class ConfigFailTask implements Runnable {

    private final AdResponseListener listener;
    private final int failureCode;
    private final String message;

    ConfigFailTask(AdResponseListener listener, int failureCode, String message) {
        this.listener = listener;
        this.failureCode = failureCode;
        this.message = message;
    }

    @Override
    public void run() {
        listener.notifyFailure(failureCode, message);
    }
}
