/*
 * One fixed thread pool shared by every launch task that uses the default executor.
 */
package com.briverex.ticker.util.launchstarter.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The thread pool that launch tasks run on unless they name their own executor.
 */
public class LaunchExecutors {
    /**
     * Processors minus one, kept between 2 and 4: 8 cores give 4 threads, 2 cores give 2.
     */
    private static final int POOL_SIZE = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
    private static final ExecutorService DEFAULT_EXECUTOR = Executors.newFixedThreadPool(POOL_SIZE);

    public static ExecutorService getDefaultExecutor() {
        return DEFAULT_EXECUTOR;
    }
}
