// Stand-in for the ADSuyi ad SDK's ad listener (its core is not in the first commit and no registry serves it): the
// events every kind of ad tells. A stand-in, not the library.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;

/**
 * Told what happens to the ads of one load.
 */
public interface ADSuyiAdListener<T> {
    void onAdExpose(T adInfo);

    void onAdClick(T adInfo);

    void onAdClose(T adInfo);

    /** No ad came, or it could not be loaded. */
    void onAdFailed(ADSuyiError error);
}
