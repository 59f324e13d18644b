// Stand-in for the Calrizo ad SDK's BaseAd (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.base;

import android.content.Context;

import com.calrizo.ad.error.CalrizoError;
import com.calrizo.app.runtime.AdConfigManager;
import com.calrizo.image.loader.AdLoaderBase;
import com.calrizo.image.model.AdInfoWrapper;
import com.calrizo.image.model.AdRequestResult;

/**
 * An ad of one kind for an app's position, loaded by the loader it makes and answered to its listener. Nothing loads
 * before a position has a spec, and no spec comes here (no ad service is rebuilt), so a load ends in its failure.
 */
public abstract class BaseAd<L extends BaseAdListener<?>> {

    /** An app's position and its spec. */
    public static class CalrizoPosId {
        private final String posId;

        CalrizoPosId(String posId) {
            this.posId = posId;
        }

        public AdRequestResult getPosConfig() {
            return AdConfigManager.getInstance().getAdSpec(posId);
        }
    }

    private final Context context;
    private L listener;
    private String posId;
    private int count = 1;
    private boolean released;
    private AdLoaderBase loader;

    public BaseAd(Context context) {
        this.context = context;
    }

    public L getListener() {
        return listener;
    }

    public String getPosId() {
        return posId;
    }

    public CalrizoPosId getCalrizoPosId() {
        return new CalrizoPosId(posId);
    }

    public int getCount() {
        return count;
    }

    /** How long a load may take, in milliseconds. */
    public long getTimeout() {
        return 5000;
    }

    public boolean isReleased() {
        return released;
    }

    /** Loads [count] ads for position [posId]. */
    public void loadAd(String posId, int count) {
        this.posId = posId;
        this.count = count;
        loader = createLoader();
        startLoopLoadAd();
    }

    /** The failure of a request, told to the loader. */
    public void onAdFailed(CalrizoError error) {
        if (loader != null) {
            loader.onAdFailed(error);
        }
    }

    public abstract void startLoopLoadAd();

    protected abstract AdLoaderBase createLoader();

    public abstract String getAdType();

    public abstract int getRenderType();

    /** Asks [info]'s platform for an ad, for [adLoader]. */
    public abstract void requestAdInfo(AdLoaderBase adLoader, AdInfoWrapper info);
}
