// Stand-in for the Calrizo ad SDK's SimpleHttpListener (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.http.listener;

import java.util.List;
import java.util.Map;

/**
 * Told how an HTTP request went; each answer does nothing unless overridden.
 */
public class SimpleHttpListener {
    private String requestUrl;

    public void onRequestSuccess(String response) {
    }

    public void onRequestSuccess(String response, Map<String, List<String>> headers) {
        onRequestSuccess(response);
    }

    public void onRequestFailed(int code, String error) {
    }

    /** The address the request went to. */
    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }
}
