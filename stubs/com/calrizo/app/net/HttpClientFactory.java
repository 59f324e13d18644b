// Stand-in for the Calrizo ad SDK's HttpClientFactory (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.app.net;

import com.calrizo.biz.web.HttpClient;

import java.util.concurrent.Executor;

/**
 * Makes the SDK's HTTP clients.
 */
public class HttpClientFactory {
    private static final HttpClientFactory INSTANCE = new HttpClientFactory();

    public static HttpClientFactory getInstance() {
        return INSTANCE;
    }

    public HttpClient createClient() {
        return createClient(null);
    }

    public HttpClient createClient(Executor executor) {
        return new HttpClient(executor);
    }
}
