/*
 * Requests the config map from configMapUrl and passes the given listener to HttpManager for the
 * response.
 */
package com.calrizo.image.request;

import com.calrizo.image.http.HttpManager;
import com.calrizo.ad.response.AdRequestListener;

public class ConfigRequest {

    public static void requestConfigMap(AdRequestListener adRequestListener) {
        HttpManager.getInstance().request(UrlConstants.configMapUrl, null, null, adRequestListener);
    }
}
