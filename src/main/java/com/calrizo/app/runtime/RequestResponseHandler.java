/*
 * Ad-request listener that stores a successful AdInfo on AdConfigManager.adResponse, replacing any
 * earlier one; failures are ignored and leave the previous response in place.
 */
package com.calrizo.app.runtime;

import android.os.Handler;

import com.calrizo.ad.entity.AdInfo;
import com.calrizo.ad.response.AdRequestListener;

class RequestResponseHandler extends AdRequestListener {

    final AdConfigManager owner;

    RequestResponseHandler(AdConfigManager scene, Handler mainHandler) {
        super(mainHandler);
        this.owner = scene;
    }

    @Override
    protected void notifySuccess(AdInfo adResponse) {
        owner.adResponse = adResponse;
    }

    @Override
    protected void notifyFailure(int errorCode, String errorMessage) {
    }
}
