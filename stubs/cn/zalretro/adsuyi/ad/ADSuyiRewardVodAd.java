// Stand-in for the ADSuyi ad SDK's reward video ad (its core is not in the first commit and no registry serves it):
// loads nothing and answers no fill (see ADSuyiAd). A stand-in, not the library.
package cn.zalretro.adsuyi.ad;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

/**
 * A reward video ad.
 */
public class ADSuyiRewardVodAd extends ADSuyiAd<ADSuyiRewardVodAdListener> {
    public ADSuyiRewardVodAd(Activity activity) {
        super(activity);
    }
}
