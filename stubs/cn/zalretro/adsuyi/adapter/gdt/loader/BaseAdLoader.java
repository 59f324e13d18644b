// Stand-in for the ADSuyi ad SDK's BaseAdLoader (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.adapter.gdt.loader;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

/**
 * The base of the GDT platform's loaders: a load for [platformPosId] answered to [adListener].
 */
public abstract class BaseAdLoader<L> {
    private final String platformPosId;
    private final L adListener;

    public BaseAdLoader(String platformPosId, L adListener) {
        this.platformPosId = platformPosId;
        this.adListener = adListener;
    }

    public String getPlatformPosId() {
        return platformPosId;
    }

    public L getAdListener() {
        return adListener;
    }

    /** The platform answered with an error; it is logged, as this stand-in has no loader above it. */
    protected void onAdFailed(int code, String message) {
        ADSuyiLogUtil.d(new ADSuyiError(code, message).toString());
    }
}
