/*
 * Holds two shared executors built once by the singleton. Both discard the oldest queued task when
 * the queue is full and no thread can be added. Both let threads above the core size stop after 20
 * idle seconds.
 */
package com.calrizo.app.runtime;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理
 */
public class ThreadPoolManager {

    private static ThreadPoolManager instance;

    /**
     * 获取机器多少核
     */
    private static final int CORE_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * 核心线程数，取 (机器核数-1)，限制在 2 到 4 之间
     */
    private static final int POOL_CORE_SIZE = Math.max(2, Math.min(CORE_COUNT - 1, 4));

    /**
     * 线程池最大线程数
     */
    private static final int POOL_MAX_SIZE = CORE_COUNT * 2 + 1;

    /**
     * 等待队列容量为32的线程池
     */
    private ThreadPoolExecutor defaultExecutor;

    /**
     * 等待队列容量为16的线程池
     */
    private ThreadPoolExecutor secondaryExecutor;

    private ThreadPoolManager() {
        if (defaultExecutor == null) {
            // Fixed sizes regardless of cores: 5 core threads, growing to 10 only once the 32-slot
            // queue is full.
            defaultExecutor = new ThreadPoolExecutor(5, 10,
                    20L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(32), new ThreadPoolExecutor.DiscardOldestPolicy());
        }
        if (secondaryExecutor == null) {
            // Sized from the core count, with a 16-slot queue.
            secondaryExecutor = new ThreadPoolExecutor(POOL_CORE_SIZE, POOL_MAX_SIZE, 20, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(16), new ThreadPoolExecutor.DiscardOldestPolicy());
        }
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public ThreadPoolExecutor getSecondaryExecutor() {
        return secondaryExecutor;
    }

    public ThreadPoolExecutor getDefaultExecutor() {
        return defaultExecutor;
    }
}
