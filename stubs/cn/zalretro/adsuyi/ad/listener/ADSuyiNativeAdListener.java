// Stand-in for the ADSuyi ad SDK's ADSuyiNativeAdListener (its core is not in the first commit and no registry serves
// it). A stand-in, not the library.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

/**
 * Told what happens to native (feed) ads.
 */
public interface ADSuyiNativeAdListener extends ADSuyiAdInfoListListener<ADSuyiNativeAdInfo> {
    void onRenderFailed(ADSuyiNativeAdInfo adInfo, ADSuyiError error);
}
