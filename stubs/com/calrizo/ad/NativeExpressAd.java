// Stand-in for the Calrizo ad SDK's NativeExpressAd (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calrizo.ad.base.BaseAd;
import com.calrizo.ad.error.CalrizoError;
import com.calrizo.ad.listener.NativeExpressAdListener;
import com.calrizo.ad.response.AdResponseListener;
import com.calrizo.adcontroller.NativeExpressAdController;
import com.calrizo.core.data.AdData;
import com.calrizo.image.loader.AdLoaderBase;
import com.calrizo.image.model.AdInfoWrapper;
import com.calrizo.image.request.AdRequestSender;

/**
 * A native (express) ad of Calrizo, loaded by a NativeExpressAdController. Its request goes nowhere (no ad service
 * is rebuilt), so it ends in the loader's failure.
 */
public class NativeExpressAd extends BaseAd<NativeExpressAdListener> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NativeExpressAdController loader;

    public NativeExpressAd(Context context) {
        super(context);
    }

    @Override
    public void startLoopLoadAd() {
        loader.loadAd(getCalrizoPosId().getPosConfig(), getCount());
    }

    @Override
    protected AdLoaderBase createLoader() {
        loader = new NativeExpressAdController(this, mainHandler);
        return loader;
    }

    @Override
    public String getAdType() {
        return "native";
    }

    @Override
    public int getRenderType() {
        return 1;
    }

    @Override
    public void requestAdInfo(AdLoaderBase adLoader, AdInfoWrapper info) {
        AdRequestSender.send(getPosId(), info.getAdInfo(), new AdResponseListener(mainHandler) {
            @Override
            protected void onSuccess(AdData data) {
                onAdFailed(new CalrizoError(-2110, "返回的广告数据为空"));
            }

            @Override
            protected void onFailed(int code, String message) {
                onAdFailed(new CalrizoError(code, message));
            }
        });
    }
}
