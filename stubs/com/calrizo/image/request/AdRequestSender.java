// Stand-in for the Calrizo ad SDK's AdRequestSender (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.image.request;

import com.calrizo.ad.entity.AdInfo;
import com.calrizo.ad.response.AdResponseListener;
import com.calrizo.image.http.HttpManager;

/**
 * Sends an ad request of a position. No ad service is rebuilt, so nothing is sent: the listener hears that the
 * request failed.
 */
public class AdRequestSender {
    public static void send(String posId, AdInfo adInfo, AdResponseListener listener) {
        HttpManager.getInstance().request(UrlConstants.adUrl, null, listener);
    }
}
