/*
 * Loads a full-screen reward-video ad for one position. createLoader looks up the position's ad
 * spec and builds a FullScreenAdController that shares this object's main-looper handler.
 * startLoopLoadAd then asks that controller to load with the spec and the base class's count.
 * requestAdInfo sends the request; a success is wrapped in a FullScreenAdInfo carrying the
 * listener, position config, controller and current mute flag, registered for reward callbacks and
 * handed back to the controller, while a failure becomes a CalrizoError. createLoader must run
 * first, because loader and adSpec stay null until it does.
 */
package com.calrizo.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calrizo.ad.base.BaseAd;
import com.calrizo.ad.bean.FullScreenAdInfo;
import com.calrizo.ad.error.CalrizoError;
import com.calrizo.ad.listener.FullScreenAdListener;
import com.calrizo.adcontroller.FullScreenAdController;
import com.calrizo.core.data.AdData;
import com.calrizo.image.model.AdInfoWrapper;
import com.calrizo.image.model.AdRequestResult;
import com.calrizo.core.data.RewardVideoAdData;
import com.calrizo.ad.response.AdResponseListener;
import com.calrizo.image.loader.AdLoaderBase;
import com.calrizo.app.runtime.AdConfigManager;
import com.calrizo.image.request.AdRequestSender;

/**
 * 激励视频广告
 */
public class FullScreenAd extends BaseAd<FullScreenAdListener> {

    /**
     * Bound to the main looper and given to both the controller and every response listener built
     * in requestAdInfo.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private FullScreenAdController loader;
    private AdRequestResult adSpec;

    /**
     * 是否静音
     */
    private boolean mute = true;

    public FullScreenAd(Context context) {
        super(context);
    }

    @Override
    public void startLoopLoadAd() {
        // Until createLoader has run there is no controller, so the call does nothing.
        if (loader != null) {
            loader.loadAd(adSpec, getCount());
        }
    }

    @Override
    protected AdLoaderBase createLoader() {
        // The spec is only read here, so a changed configuration reaches this ad only when a new
        // loader is created.
        adSpec = AdConfigManager.getInstance().getAdSpec(getPosId());
        loader = new FullScreenAdController(this, mainHandler);
        return loader;
    }

    @Override
    public String getAdType() {
        return "rewardvod";
    }

    @Override
    public int getRenderType() {
        return 0;
    }

    public void loadAd(String userId) {
        // Delegates to the base overload, passing 1 as its second argument.
        loadAd(userId, 1);
    }

    @Override
    public void requestAdInfo(AdLoaderBase adLoader, AdInfoWrapper adInfoWrapper) {
        AdRequestSender.send(getPosId(), adInfoWrapper.getAdInfo(), new AdResponseListener(mainHandler) {
            @Override
            protected void onSuccess(AdData data) {
                // The data passed here is cast to RewardVideoAdData before it is used, so each
                // success response must carry that type.
                FullScreenAdInfo adInfo = new FullScreenAdInfo(data, getListener(), getCalrizoPosId().getPosConfig(), loader);
                // The boolean is copied at response time, so calling setMute after the response
                // arrives does not change this ad.
                adInfo.setMute(mute);
                ((RewardVideoAdData) data).registerRewardListener(adInfo);
                loader.onAdReceive(adInfo);
            }

            @Override
            protected void onFailed(int code, String message) {
                onAdFailed(new CalrizoError(code, message));
            }
        });
    }

    /**
     * 设置视频是否静音 (默认静音)
     */
    public void setMute(boolean mute) {
        // Read only in onSuccess, so it must be set before the response arrives to affect that ad.
        this.mute = mute;
    }
}
