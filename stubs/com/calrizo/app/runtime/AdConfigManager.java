// Stand-in for the Calrizo ad SDK's AdConfigManager (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.app.runtime;

import android.os.Handler;
import android.os.Looper;

import com.calrizo.ad.entity.AdInfo;
import com.calrizo.ad.entity.InitConfig;
import com.calrizo.ad.error.CalrizoError;
import com.calrizo.image.model.AdRequestResult;
import com.calrizo.image.request.InitRequest;
import com.calrizo.utils.CalrizoLogUtil;

/**
 * The SDK's settings from its init and the answers of its requests. No ad service is rebuilt, so the init fails and
 * no position has a spec.
 */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();
    boolean policyChanged;
    AdInfo adResponse;
    private InitConfig initConfig;
    private CalrizoError initError;

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    /** The spec of position [posId]: none, as no init came. */
    public AdRequestResult getAdSpec(String posId) {
        return null;
    }

    /** Brings the loading strategy up to date with the init (none here). */
    public void refreshStrategy() {
    }

    /** Brings the splash settings up to date with the init (none here). */
    public void refreshSplashConfig() {
    }

    void handleInitData(InitConfig config, boolean cached) {
        initConfig = config;
    }

    void onInitFailed(CalrizoError error) {
        initError = error;
        CalrizoLogUtil.e("init failed: " + error);
    }

    /** Asks for the init again. */
    void retryInit() {
        InitRequest.requestInit(new InitDataHandler(this, new Handler(Looper.getMainLooper())));
    }
}
