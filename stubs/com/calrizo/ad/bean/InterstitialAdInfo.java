// Stand-in for the Calrizo ad SDK's InterstitialAdInfo (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.bean;

import android.app.Activity;

/**
 * A loaded interstitial of Calrizo.
 */
public class InterstitialAdInfo {
    /** Shows the interstitial over [activity]. */
    public void showInterstitial(Activity activity) {
    }

    /** Whether it is too old to be shown. */
    public boolean isOvertime() {
        return true;
    }
}
