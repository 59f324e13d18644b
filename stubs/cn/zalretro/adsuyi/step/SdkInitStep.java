// Stand-in for the ADSuyi ad SDK's SdkInitStep (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.step;

import cn.zalretro.adsuyi.adloader.AdLoadRequest;

/**
 * The step of a load that starts a platform's SDK with its app id; no platform SDK is started here, so it ends at
 * once, telling {@link #onInitDone} that it is done.
 */
public abstract class SdkInitStep {
    private final AdLoadRequest request;
    private final String appId;

    public SdkInitStep(AdLoadRequest request, String appId, int timeout) {
        this.request = request;
        this.appId = appId;
    }

    /** Runs the step. */
    public void run() {
        onInitDone(request, appId, 0);
    }

    public abstract void onInitDone(AdLoadRequest request, String appId, int repeatTime);
}
