// Stand-in for the ADSuyi ad SDK's ADSuyiRewardVodAdListener (its core is not in the first commit and no registry
// serves it). A stand-in, not the library.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

/**
 * Told what happens to a reward video.
 */
public interface ADSuyiRewardVodAdListener extends ADSuyiAdInfoListener<ADSuyiRewardVodAdInfo> {
    void onReward(ADSuyiRewardVodAdInfo adInfo);

    void onVideoCache(ADSuyiRewardVodAdInfo adInfo);

    void onVideoComplete(ADSuyiRewardVodAdInfo adInfo);

    void onVideoError(ADSuyiRewardVodAdInfo adInfo, ADSuyiError error);
}
