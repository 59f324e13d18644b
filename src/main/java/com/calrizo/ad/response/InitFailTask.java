/*
 * Runnable that reports an init-request failure; it reads the listener's failed flag when the task
 * runs, not when it is built, and passes it with the code and message.
 */
package com.calrizo.ad.response;

/**
 * 初始化接口请求失败任务
 */
class InitFailTask implements Runnable {

    private final InitRequestListener requestListener;
    private final int failureCode;
    private final String message;

    InitFailTask(InitRequestListener requestListener, int failureCode, String message) {
        this.requestListener = requestListener;
        this.failureCode = failureCode;
        this.message = message;
    }

    @Override
    public void run() {
        requestListener.notifyFailure(requestListener.failed, failureCode, message);
    }
}
