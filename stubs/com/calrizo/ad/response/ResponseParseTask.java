// Stand-in for the Calrizo ad SDK's ResponseParseTask (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.response;

import java.util.List;
import java.util.Map;

/**
 * Parses an answer off the main thread, for the listener of its request.
 */
class ResponseParseTask implements Runnable {
    private final BaseHttpListener listener;
    private final String response;
    private final Map<String, List<String>> headers;

    ResponseParseTask(BaseHttpListener listener, String response, Map<String, List<String>> headers) {
        this.listener = listener;
        this.response = response;
        this.headers = headers;
    }

    @Override
    public void run() {
        listener.parseResponse(response, listener.getRequestUrl());
    }
}
