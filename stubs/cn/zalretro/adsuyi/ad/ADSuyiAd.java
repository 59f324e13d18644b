// Stand-in for the ADSuyi ad SDK's ADSuyiAd (its core is not in the first commit and no registry serves it), written
// from the project's callers. No ad service is rebuilt: loadAd asks no server and always ends in no fill, told to the
// listener's onAdFailed on the main thread, as the SDK answers when it has no ad. A stand-in, not the library.
package cn.zalretro.adsuyi.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

/**
 * An ad of one kind, loaded for a position id and answered to its listener.
 */
public abstract class ADSuyiAd<L extends ADSuyiAdListener<?>> {

    /** The code and message the SDK reports when no ad came back. */
    public static final int NO_FILL = -20110;
    public static final String NO_FILL_MESSAGE = "返回的广告数据为空";

    private final Activity activity;
    private ADSuyiExtraParams localExtraParams;
    private L listener;

    public ADSuyiAd(Activity activity) {
        this.activity = activity;
    }

    public void setLocalExtraParams(ADSuyiExtraParams localExtraParams) {
        this.localExtraParams = localExtraParams;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public L getListener() {
        return listener;
    }

    /**
     * Asks for an ad at [posId]: no ad is served here, so the listener hears no fill.
     */
    public void loadAd(String posId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailed(ADSuyiError.createErrorDesc("adsuyi", posId, NO_FILL, NO_FILL_MESSAGE));
            }
        });
    }
}
