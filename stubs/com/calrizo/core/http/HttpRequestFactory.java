// Stand-in for the Calrizo ad SDK's HttpRequestFactory (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.core.http;

import com.calrizo.biz.web.LandingRequest;

/**
 * Makes the SDK's requests.
 */
public class HttpRequestFactory {
    private static final HttpRequestFactory INSTANCE = new HttpRequestFactory();

    public static HttpRequestFactory getInstance() {
        return INSTANCE;
    }

    public LandingRequest createLandingRequest() {
        return new LandingRequest();
    }
}
