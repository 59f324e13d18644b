package com.calrizo.overlay;

/**
 * Delayed task that refreshOverlay posts 2500 ms ahead; running it starts or resumes playback
 * through playOrResume.
 */
class HideControlsTask implements Runnable {
    final VideoCoverView videoView;

    HideControlsTask(VideoCoverView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void run() {
        this.videoView.playOrResume();
    }
}
