// Stand-in for GDT's (Tencent's ad SDK) UnifiedInterstitialMediaListener (no registry here serves it), written from the project's callers.
// A stand-in, not the library.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/**
 * Told what the video of a GDT interstitial does.
 */
public interface UnifiedInterstitialMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady(long videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError adError);

    void onVideoPageOpen();

    void onVideoPageClose();
}
