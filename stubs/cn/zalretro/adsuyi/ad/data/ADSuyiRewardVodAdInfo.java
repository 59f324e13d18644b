// Stand-in for the ADSuyi ad SDK's ADSuyiRewardVodAdInfo (its core is not in the first commit and no registry serves
// it). No stand-in ad ever loads, so none of these exists at run time. A stand-in, not the library.
package cn.zalretro.adsuyi.ad.data;

import android.app.Activity;

/**
 * A loaded reward video.
 */
public interface ADSuyiRewardVodAdInfo extends ADSuyiAdInfo {
    /** Plays the video over [activity]. */
    void showRewardVod(Activity activity);
}
