// Stand-in for the ADSuyi ad SDK's AdLoadRequest (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.adloader;

import cn.zalretro.adsuyi.ad.data.ADSuyiPosId;

/**
 * One request of a position: the app id of its platform, the position and the loader that asks for its ads.
 */
public class AdLoadRequest {
    final String appId;
    final ADSuyiPosId posId;
    final BaseAdLoader<?, ?, ?, ?> loader;

    public AdLoadRequest(String appId, ADSuyiPosId posId, BaseAdLoader<?, ?, ?, ?> loader) {
        this.appId = appId;
        this.posId = posId;
        this.loader = loader;
    }
}
