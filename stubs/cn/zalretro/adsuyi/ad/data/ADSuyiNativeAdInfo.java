// Stand-in for the ADSuyi ad SDK's ADSuyiNativeAdInfo (its core is not in the first commit and no registry serves
// it). No stand-in ad ever loads, so none of these exists at run time. A stand-in, not the library.
package cn.zalretro.adsuyi.ad.data;

import android.view.ViewGroup;

/**
 * A loaded native (feed) ad.
 */
public interface ADSuyiNativeAdInfo extends ADSuyiAdInfo {
    /** Puts the ad's view into [container]. */
    void render(ViewGroup container);
}
