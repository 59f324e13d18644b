// Stand-in for the ADSuyi ad SDK's ADSuyiAdUtil (its core is not in the first commit and no registry serves it).
// A stand-in, not the library.
package cn.zalretro.adsuyi.util;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;

/**
 * Helpers around ads.
 */
public class ADSuyiAdUtil {

    /** Plays the reward video [adInfo] over [activity] at once, unless that activity is closing. */
    public static void showRewardVodAdConvenient(Activity activity, ADSuyiRewardVodAdInfo adInfo) {
        if (activity == null || activity.isFinishing() || adInfo == null) {
            return;
        }
        adInfo.showRewardVod(activity);
    }

    /** Whether [ad]'s listener may still be told: it has one. */
    public static boolean canCallBack(ADSuyiAd<?> ad) {
        return ad != null && ad.getListener() != null;
    }
}
