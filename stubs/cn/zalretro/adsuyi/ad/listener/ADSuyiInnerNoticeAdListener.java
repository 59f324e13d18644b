// Stand-in for the ADSuyi ad SDK's ADSuyiInnerNoticeAdListener (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;

/**
 * Told, inside the SDK, that a platform's ad came and is ready.
 */
public interface ADSuyiInnerNoticeAdListener {
    void onAdReceive(ADSuyiAdInfo adInfo);

    void onAdReady(ADSuyiAdInfo adInfo);
}
