// Stand-in for the ADSuyi ad SDK's PosVerifyStep (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.step;

import cn.zalretro.adsuyi.ad.data.ADSuyiPosId;
import cn.zalretro.adsuyi.adloader.AdLoadRequest;

/**
 * The step of a load that checks how often a position may be asked; no limit is kept here, so it passes at once.
 */
public abstract class PosVerifyStep {
    private final AdLoadRequest request;
    private final ADSuyiPosId posId;

    public PosVerifyStep(AdLoadRequest request, ADSuyiPosId posId, int timeout) {
        this.request = request;
        this.posId = posId;
    }

    /** Runs the step. */
    public void run() {
        onPosVerified(request, posId, 0);
    }

    protected abstract void onPosVerified(AdLoadRequest request, ADSuyiPosId posId, int repeatTime);
}
