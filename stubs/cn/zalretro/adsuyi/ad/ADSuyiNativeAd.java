// Stand-in for the ADSuyi ad SDK's native (feed) ad (its core is not in the first commit and no registry serves it):
// loads nothing and answers no fill (see ADSuyiAd). A stand-in, not the library.
package cn.zalretro.adsuyi.ad;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;

/**
 * A native (feed) ad.
 */
public class ADSuyiNativeAd extends ADSuyiAd<ADSuyiNativeAdListener> {
    public ADSuyiNativeAd(Activity activity) {
        super(activity);
    }
}
