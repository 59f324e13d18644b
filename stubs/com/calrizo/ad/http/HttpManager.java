// Stand-in for the Calrizo ad SDK's HttpManager (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.http;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The SDK's HTTP side: the executor that parses answers off the main thread.
 */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();
    private final Executor executor = Executors.newSingleThreadExecutor();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public Executor getExecutor() {
        return executor;
    }
}
