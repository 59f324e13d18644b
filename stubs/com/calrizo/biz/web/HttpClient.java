// Stand-in for the Calrizo ad SDK's HttpClient (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.web;

import com.calrizo.http.listener.SimpleHttpListener;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Requests an address (a tracking report). No ad service is rebuilt, so nothing is sent: the listener hears that the
 * request failed.
 */
public class HttpClient {
    private final Executor executor;

    public HttpClient(Executor executor) {
        this.executor = executor;
    }

    public void request(String url, Map<String, String> params, SimpleHttpListener listener) {
        if (listener != null) {
            listener.setRequestUrl(url);
            listener.onRequestFailed(-1, "no ad service");
        }
    }
}
