// Stand-in for the Calrizo ad SDK's RewardVideoAdData (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.core.data;

import com.calrizo.ad.bean.FullScreenAdInfo;

/**
 * The data of a reward video, which tells its reward to the ad shown from it.
 */
public class RewardVideoAdData extends AdData {
    private FullScreenAdInfo rewardListener;

    public void registerRewardListener(FullScreenAdInfo rewardListener) {
        this.rewardListener = rewardListener;
    }
}
