// Stand-in for the Calrizo ad SDK's AdData (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.app.bean;

import java.util.List;

/**
 * An ad that opened a deep link: its token and the addresses told once the link opened.
 */
public class AdData {
    private final String token;
    private final List<String> deepLinkUrls;
    private boolean deepLinkReported;

    public AdData(String token, List<String> deepLinkUrls) {
        this.token = token;
        this.deepLinkUrls = deepLinkUrls;
    }

    public String getToken() {
        return token;
    }

    public List<String> getDeepLinkUrls() {
        return deepLinkUrls;
    }

    public boolean isDeepLinkReported() {
        return deepLinkReported;
    }

    public void setDeepLinkReported(boolean deepLinkReported) {
        this.deepLinkReported = deepLinkReported;
    }
}
