/*
 * Runnable that holds a failure code and message and, when run, passes them to the listener's
 * notifyFailure, so a failure can be posted to a Handler.
 */
package com.calrizo.ad.response;

/**
 * 广告请求失败任务
 */
class AdFailTask implements Runnable {

    private final AdRequestListener listener;
    private final int failureCode;
    private final String message;

    AdFailTask(AdRequestListener listener, int failureCode, String message) {
        this.listener = listener;
        this.failureCode = failureCode;
        this.message = message;
    }

    @Override
    public void run() {
        listener.notifyFailure(failureCode, message);
    }
}
