/*
 * A main-looper handler whose message 0 calls updateProgress; since updateProgress re-sends
 * message 0 a second later, the two form the progress loop.
 */
package com.calrizo.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ProgressHandler extends Handler {
    final CalrizoVideoView videoView;

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 0) {
            videoView.updateProgress();
        }
    }

    ProgressHandler(CalrizoVideoView videoView, Looper looper) {
        super(looper);
        this.videoView = videoView;
    }
}
