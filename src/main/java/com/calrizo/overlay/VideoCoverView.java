/*
 * Wraps a CalrizoVideoView in a black 16:9 frame that also holds a cover image, a loading spinner
 * and a centered play button. The view registers itself as the player's video listener, so the
 * player's prepare, info, completion and error callbacks decide which of these are shown.
 * Attaching and focus changes call refreshOverlay, which either pauses playback or, when auto-play
 * is allowed, shows the spinner and posts HideControlsTask to play after 2500 ms. The play button
 * calls playOrResume directly, and release tears down the children, the handler and the player.
 */
package com.calrizo.overlay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.calrizo.R;
import com.calrizo.CalrizoSDK;
import com.calrizo.ad.listener.CalrizoVideoAdListener;
import com.calrizo.biz.utils.AutoPlayUtils;
import com.calrizo.config.CalrizoImageLoader;

public class VideoCoverView extends RelativeLayout implements CalrizoVideoView.VideoListener {

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPrepared(long totalDurationMs) {
        // Preparation has finished, so the spinner shown by playOrResume or refreshOverlay is
        // hidden.
        this.setViewVisibility(this.loadingView, GONE);
    }

    @Override
    public void onVideoPosition(int positionMs, int progress) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onVideoCompletion(int watchedMs) {
        // Setting completed makes the next playOrResume call startVideo instead of resumeVideo.
        this.completed = true;
        this.setViewVisibility(this.coverView, VISIBLE);
        this.setViewVisibility(this.playButton, VISIBLE);
    }

    @Override
    public void onVideoError() {
        // After an error only the cover stays visible, and the play button is hidden too.
        this.setViewVisibility(this.coverView, VISIBLE);
        this.setViewVisibility(this.player, GONE);
        this.setViewVisibility(this.loadingView, GONE);
        this.setViewVisibility(this.playButton, GONE);
    }

    @Override
    public boolean onVideoInfoChanged(int what, int extra) {
        // Codes 3 and 700 hide the spinner and 701 shows it, each returning true. Any other code
        // returns false and changes nothing.
        if (what != 3 && what != 700) {
            if (what == 701) {
                this.setViewVisibility(this.loadingView, VISIBLE);
                return true;
            } else {
                return false;
            }
        } else {
            this.setViewVisibility(this.loadingView, GONE);
            return true;
        }
    }

    private CalrizoVideoView player;
    /**
     * Main-looper handler that only ever holds hideTask. It is set to null by release, so each use
     * checks it for null first.
     */
    private Handler handler;
    private Runnable hideTask;
    private ImageView coverView;
    private ImageView playButton;
    private ProgressBar loadingView;
    /**
     * True from onVideoCompletion until playOrResume takes the startVideo branch.
     */
    private boolean completed;

    public VideoCoverView(Context context, String coverUrl, CalrizoVideoView player, CalrizoVideoAdListener listener) {
        super(context);
        this.handler = new Handler(Looper.getMainLooper());
        this.hideTask = new HideControlsTask(this);
        this.player = player;
        // Later addView calls draw above earlier ones. The player fills the frame, the cover lies
        // over it at full size, and the centered spinner and play button sit on top.
        LayoutParams params = new LayoutParams(-1, -1);
        params.addRule(13);
        this.addView(player, params);
        this.setBackgroundColor(-16777216);
        player.setCalrizoVideoListener(this);
        this.coverView = new ImageView(this.getContext());
        this.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        CalrizoImageLoader imageLoader = CalrizoSDK.getInstance().getImageLoader();
        // Without an image loader or cover URL, the cover load is reported as failed at once and
        // the cover is hidden until pausePlayback or a completion shows it.
        if (imageLoader != null && coverUrl != null) {
            imageLoader.loadImage(this.getContext(), coverUrl, this.coverView, new CoverLoadListener(this, listener));
        } else {
            if (listener != null) {
                listener.onVideoCoverLoadError();
            }

            this.setViewVisibility(this.coverView, GONE);
        }

        this.addView(this.coverView, new LayoutParams(-1, -1));
        // dp to pixels: at density 3, the spinner is 72 px square and the button is 108 px square.
        int spinnerSize = (int) (24.0F * this.getResources().getDisplayMetrics().density);
        int buttonSize = (int) (36.0F * this.getResources().getDisplayMetrics().density);
        this.loadingView = new ProgressBar(this.getContext());
        LayoutParams spinnerParams = new LayoutParams(spinnerSize, spinnerSize);
        spinnerParams.addRule(13);
        this.addView(this.loadingView, spinnerParams);
        this.setViewVisibility(this.loadingView, GONE);
        this.playButton = new ImageView(this.getContext());
        this.playButton.setImageResource(R.drawable.calrizo_icon_play);
        this.playButton.setOnClickListener(new PlayClickListener(this));
        LayoutParams btnParams = new LayoutParams(buttonSize, buttonSize);
        btnParams.addRule(13);
        this.addView(this.playButton, btnParams);
    }

    /**
     * Clears any pending hideTask first, so a scheduled start cannot run again after a click.
     * Without focus it stops a prepared player instead of playing. Otherwise, a prepared, paused
     * and unfinished video is resumed. Every other case, including a completed or already playing
     * video, clears completed, shows the spinner and calls startVideo.
     */
    final void playOrResume() {
        if (this.player != null) {
            try {
                if (this.handler != null) {
                    this.handler.removeCallbacksAndMessages((Object) null);
                }

                if (!this.hasWindowFocus()) {
                    this.pausePlayback(true);
                } else {
                    this.setViewVisibility(this.playButton, GONE);
                    this.setViewVisibility(this.coverView, GONE);
                    if (!this.player.isPlaying() && this.player.isPrepared() && !this.completed) {
                        this.player.resumeVideo();
                    } else {
                        this.completed = false;
                        this.setViewVisibility(this.loadingView, VISIBLE);
                        this.player.startVideo();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Passes true, so having no focus here stops a prepared player instead of pausing it.
        this.refreshOverlay(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a prepared player and cancels any pending delayed start.
        this.pausePlayback(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        // Example: a width of 1080 px gives 1080 × 9 / 16 = 607.5, truncated to 607. The parent's
        // height spec is not used.
        int width = this.getMeasuredWidth();
        // Height follows the width at a 16:9 aspect ratio.
        int height = (int) ((float) width * 9.0F / 16.0F);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, 1073741824), MeasureSpec.makeMeasureSpec(height, 1073741824));
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Passes false, so losing focus only pauses, leaving a prepared video for playOrResume to
        // resume.
        this.refreshOverlay(false);
    }

    private void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }

    }

    /**
     * Without focus it pauses or stops, depending on immediate. With focus, not playing and
     * auto-play allowed, it shows the spinner and schedules playOrResume for 2500 ms, replacing
     * any earlier schedule. With focus, not playing and auto-play refused, it pauses the same way.
     * While playing, nothing changes.
     */
    public void refreshOverlay(boolean immediate) {
        if (this.player != null) {
            if (!this.hasWindowFocus()) {
                this.pausePlayback(immediate);
            } else if (!this.player.isPlaying() && this.handler != null && AutoPlayUtils.canAutoPlay()) {
                this.setViewVisibility(this.playButton, GONE);
                this.setViewVisibility(this.loadingView, VISIBLE);
                this.handler.removeCallbacksAndMessages((Object) null);
                this.handler.postDelayed(this.hideTask, 2500L);
            } else if (!this.player.isPlaying() && !AutoPlayUtils.canAutoPlay()) {
                this.pausePlayback(immediate);
            }
        }

    }

    /**
     * Restores the idle look and cancels the delayed start. With release true, it calls stopVideo
     * only on a prepared player; with false, it always calls pauseVideo.
     */
    private void pausePlayback(boolean release) {
        this.setViewVisibility(this.loadingView, GONE);
        this.setViewVisibility(this.playButton, VISIBLE);
        this.setViewVisibility(this.coverView, VISIBLE);
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages((Object) null);
        }

        if (this.player != null) {
            if (release) {
                if (this.player.isPrepared()) {
                    this.player.stopVideo();
                }
            } else {
                this.player.pauseVideo();
            }
        }

    }

    /**
     * Both references are set to null, so later refreshOverlay, playOrResume and pausePlayback
     * calls skip all player work.
     */
    public void release() {
        this.removeAllViews();
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages((Object) null);
            this.handler = null;
        }

        if (this.player != null) {
            this.player.release();
            this.player = null;
        }

    }
}
