/*
 * Relays the result of the cover image load started in the VideoCoverView constructor to the video
 * ad listener, as a cover-load error or success. A null listener makes both callbacks do nothing.
 */
package com.calrizo.overlay;

import com.calrizo.ad.listener.CalrizoVideoAdListener;
import com.calrizo.listener.AdViewListener;

class CoverLoadListener extends AdViewListener {
    final VideoCoverView videoView;
    final CalrizoVideoAdListener listener;

    CoverLoadListener(VideoCoverView videoView, CalrizoVideoAdListener listener) {
        this.videoView = videoView;
        this.listener = listener;
    }

    @Override
    public void onError() {
        if (this.listener != null) {
            this.listener.onVideoCoverLoadError();
        }
    }

    @Override
    public void onSuccess() {
        if (this.listener != null) {
            this.listener.onVideoCoverLoadSuccess();
        }
    }
}
