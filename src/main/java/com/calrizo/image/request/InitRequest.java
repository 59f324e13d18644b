/*
 * Sends the init request to initUrl through the three-argument request of HttpManager, handing
 * over the given listener.
 */
package com.calrizo.image.request;

import com.calrizo.image.http.HttpManager;
import com.calrizo.ad.response.BaseHttpListener;

public class InitRequest {

    public static void requestInit(BaseHttpListener baseHttpListener) {
        HttpManager.getInstance().request(UrlConstants.initUrl, null, baseHttpListener);
    }

}
