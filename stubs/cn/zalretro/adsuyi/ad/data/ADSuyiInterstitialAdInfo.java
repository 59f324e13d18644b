// Stand-in for the ADSuyi ad SDK's ADSuyiInterstitialAdInfo (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.ad.data;

import android.app.Activity;

/**
 * A loaded interstitial.
 */
public interface ADSuyiInterstitialAdInfo extends ADSuyiAdInfo {
    boolean hasShown();

    boolean hasExpired();

    boolean isReady();

    void showInterstitial(Activity activity);
}
