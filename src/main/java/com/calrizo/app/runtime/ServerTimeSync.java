/*
 * Keeps a server-based clock for when the device clock drifts too far from the server.
 * setServerTime decides whether to trust the server, and getCurrentTime then advances that time
 * with the monotonic elapsed-time clock. A small retry counter is shared with init handling.
 */
package com.calrizo.app.runtime;

import android.os.SystemClock;

import com.calrizo.biz.utils.TimeUtils;

/**
 * 服务器时间，用于抗手机时间的异常
 */
public class ServerTimeSync {

    private long serverTime = 0;
    private long localElapsedBase = 0;

    private boolean synced = false;

    /**
     * 服务器时间与本地时间的允许误差，在误差内使用本地时间，超出则改用服务器时间
     * 服务器时间超前本地时间最多允许一分钟的误差
     * 本地时间超前服务器时间最多允许10秒钟的误差
     */
    private final long maxForwardDrift = 1 * 60 * 1000;

    private final long maxBackwardDrift = 10 * 1000;

    /**
     * Retry budget that InitDataHandler reads and decrements.
     */
    private int retryCount = 1;

    private static class InstanceHolder {
        private static ServerTimeSync instance = new ServerTimeSync();
    }

    private ServerTimeSync() {
    }

    public static ServerTimeSync getInstance() {
        return InstanceHolder.instance;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setServerTime(long serverTime) {

        long now = TimeUtils.currentTime();
        // Example: a server 90000 ms ahead exceeds the 60000 ms limit, so the clock syncs; 30000
        // ms ahead keeps local time; 15000 ms behind exceeds 10000 and syncs.
        if (serverTime - now > maxForwardDrift || now - serverTime > maxBackwardDrift) {
            synced = true;
            this.serverTime = serverTime;
            this.localElapsedBase = SystemClock.elapsedRealtime();
        } else {
            synced = false;
        }
    }

    public long getCurrentTime() {
        if (synced) {
            long now = SystemClock.elapsedRealtime();
            // If synced at server time S, a read 2000 ms of elapsed time later returns S + 2000,
            // unaffected by changes to the wall clock.
            return serverTime + (now - localElapsedBase);
        }
        return TimeUtils.currentTime();
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void decrementRetry() {

        retryCount--;
        if (retryCount < 0) {
            retryCount = 0;
        }
    }
}
