// Stand-in for the Calrizo ad SDK's FullScreenAdListener (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.listener;

import com.calrizo.ad.bean.FullScreenAdInfo;

/**
 * Told what happens to a full-screen video.
 */
public interface FullScreenAdListener extends CalrizoAdInfoListener<FullScreenAdInfo> {
    void onVideoCompleted(FullScreenAdInfo adInfo);

    void onVideoError(FullScreenAdInfo adInfo, String message);

    void onVideoSkip(FullScreenAdInfo adInfo);
}
