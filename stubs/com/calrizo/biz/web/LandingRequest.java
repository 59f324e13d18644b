// Stand-in for the Calrizo ad SDK's LandingRequest (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.web;

import com.calrizo.http.listener.SimpleHttpListener;

import java.util.Map;

/**
 * Asks for an ad's landing page. No ad service is rebuilt, so nothing is sent: the listener hears that the request
 * failed.
 */
public class LandingRequest {
    private boolean cancelled;

    public void request(String url, Map<String, String> params, SimpleHttpListener listener) {
        if (!cancelled && listener != null) {
            listener.setRequestUrl(url);
            listener.onRequestFailed(-1, "no ad service");
        }
    }

    public void cancel() {
        cancelled = true;
    }
}
