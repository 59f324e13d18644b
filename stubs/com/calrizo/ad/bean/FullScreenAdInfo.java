// Stand-in for the Calrizo ad SDK's FullScreenAdInfo (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.bean;

import android.app.Activity;

/**
 * A loaded full-screen video of Calrizo.
 */
public class FullScreenAdInfo {
    /** Plays the video over [activity]. */
    public void showFullScreenAd(Activity activity) {
    }
}
