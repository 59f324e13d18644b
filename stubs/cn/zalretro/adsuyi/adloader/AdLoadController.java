// Stand-in for the ADSuyi ad SDK's AdLoadController (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.adloader;

import cn.zalretro.adsuyi.ad.data.ADSuyiPosId;

/**
 * Takes a request through its steps: the platform's SDK started, then the position's frequency checked, then the
 * loader asks for the ads.
 */
public class AdLoadController {
    private final int timeout;

    public AdLoadController(int timeout) {
        this.timeout = timeout;
    }

    void onSdkInitialized(AdLoadRequest request, String appId, int repeatTime) {
        new PosVerifyCallback(this, request, request.posId, timeout).run();
    }

    void onPosIdVerified(AdLoadRequest request, ADSuyiPosId posId, int repeatTime) {
        request.loader.startRequest();
    }
}
