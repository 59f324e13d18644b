// Stand-in for the Calrizo ad SDK's AdResponseListener (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.response;

import android.os.Handler;

import com.calrizo.ad.entity.ConfigInfo;
import com.calrizo.core.data.AdData;
import com.calrizo.http.listener.SimpleHttpListener;

/**
 * Told, on [handler]'s thread, how a request for an ad went: the ad's data, or the failure.
 */
public abstract class AdResponseListener extends SimpleHttpListener {
    private final Handler handler;

    public AdResponseListener(Handler handler) {
        this.handler = handler;
    }

    protected abstract void onSuccess(AdData data);

    protected abstract void onFailed(int code, String message);

    void notifySuccess(ConfigInfo info) {
        onSuccess(info);
    }

    void notifyFailure(int code, String message) {
        onFailed(code, message);
    }

    @Override
    public void onRequestFailed(int code, String error) {
        handler.post(new ConfigFailTask(this, code, error));
    }
}
