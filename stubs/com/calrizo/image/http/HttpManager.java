// Stand-in for the Calrizo ad SDK's HttpManager (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.image.http;

import com.calrizo.http.listener.SimpleHttpListener;

import java.util.Map;

/**
 * Sends the SDK's requests (init, config, reports). No ad service is rebuilt, so nothing is sent: the listener hears
 * at once that the request failed.
 */
public class HttpManager {
    /** The code of a request that was not sent. */
    public static final int NOT_SENT = -1;
    private static final HttpManager INSTANCE = new HttpManager();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void request(String url, Map<String, String> params, SimpleHttpListener listener) {
        request(url, params, null, listener);
    }

    public void request(String url, Map<String, String> params, Map<String, String> headers, SimpleHttpListener listener) {
        if (listener != null) {
            listener.setRequestUrl(url);
            listener.onRequestFailed(NOT_SENT, "no ad service");
        }
    }
}
