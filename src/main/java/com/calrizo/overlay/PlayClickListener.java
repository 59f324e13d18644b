/*
 * Play-button handler for VideoCoverView. Each single click reported by the base class calls
 * playOrResume, which chooses between resuming and starting.
 */
package com.calrizo.overlay;

import android.view.View;

import com.calrizo.click.DebouncedClickListener;

class PlayClickListener extends DebouncedClickListener {
    final VideoCoverView videoView;

    PlayClickListener(VideoCoverView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSingleClick(View v) {
        this.videoView.playOrResume();
    }
}
