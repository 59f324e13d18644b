/*
 * Wraps VideoView to play one fixed path and forwards player lifecycle events to a single
 * VideoListener, while keeping the pause position, the duration, and the prepared and completed
 * flags. startVideo sets the path and starts playback; onPrepared then applies looping and volume
 * to the MediaPlayer and registers the size, info and seek listeners on it. Pausing remembers the
 * position, and resuming seeks back to it; onSeekComplete then restarts playback. While
 * trackProgress is on, updateProgress and ProgressHandler reschedule each other once a second to
 * report the position.
 */
package com.calrizo.overlay;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.VideoView;

import java.lang.reflect.Field;

public class CalrizoVideoView extends VideoView implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnSeekCompleteListener {

    /**
     * A null path makes startVideo return without doing anything.
     */
    private final String videoPath;
    private boolean muted, looping;
    /**
     * pausePosition holds milliseconds from getCurrentPosition; duration is set in onPrepared and
     * stays 0 until the first prepare.
     */
    private int pausePosition, duration;
    private VideoListener listener;
    /**
     * completed is set by onCompletion and consumed by the next onPrepared to report a replay;
     * prepared gates resumeVideo and setMuted.
     */
    private boolean completed, prepared;
    private final boolean trackProgress;
    /**
     * Messages are handled on the main looper, so position ticks and their listener calls run on
     * the UI thread.
     */
    private Handler progressHandler = new ProgressHandler(this, Looper.getMainLooper());

    public CalrizoVideoView(Context context, String videoPath, boolean loop, boolean muted, boolean trackProgress) {
        super(context);
        this.videoPath = videoPath;
        this.looping = loop;
        this.muted = muted;
        this.trackProgress = trackProgress;
        // Only the error, prepared and completion listeners can be set on the view here; the
        // others are attached to the MediaPlayer in onPrepared, once it exists.
        this.setOnErrorListener(this);
        this.setOnPreparedListener(this);
        this.setOnCompletionListener(this);
    }

    /**
     * Called by startVideo, onSeekComplete and ProgressHandler. Clearing pending messages before
     * queueing message 0 keeps exactly one tick pending, so a repeat call resets the one-second
     * timer instead of adding a second loop. Starting at t=0, the listener gets positions at about
     * 0, 1 and 2 seconds until stopProgress empties the queue.
     */
    final void updateProgress() {
        if (this.trackProgress && this.progressHandler != null) {
            this.progressHandler.removeCallbacksAndMessages(null);
            this.progressHandler.sendEmptyMessageDelayed(0, 1000);
            if (this.listener != null) {
                int position = this.getCurrentPosition();
                this.listener.onVideoPosition(position, this.duration);
            }
        }
    }

    private void stopProgress() {
        if (this.progressHandler != null) {
            this.progressHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Acts only when canPause is true. The position is captured before pause() so resumeVideo can
     * seek back to it, and the listener hears of the pause before the player pauses. Returns false
     * if it cannot pause or anything throws.
     */
    public boolean pauseVideo() {
        try {
            if (this.canPause()) {
                this.pausePosition = this.getCurrentPosition();
                Log.i("CalrizoVideoView", "pauseVideo------>");
                if (this.listener != null) {
                    this.listener.onVideoPause(this.pausePosition);
                }
                this.pause();
                this.stopProgress();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The listener is cleared before stopVideo, so the pause inside it is not reported to the old
     * listener.
     */
    public void release() {
        this.setOnErrorListener(null);
        this.setOnPreparedListener(null);
        this.setOnCompletionListener(null);
        this.setCalrizoVideoListener(null);
        this.stopVideo();
        this.releaseHandler();
    }

    public void releaseHandler() {
        if (this.progressHandler != null) {
            this.progressHandler.removeCallbacksAndMessages(null);
            // Once null, updateProgress does nothing; startVideo after release tracks no
            // progress.
            this.progressHandler = null;
        }
    }

    /**
     * Does not call start itself: it seeks to the saved position, and playback restarts in
     * onSeekComplete, which also restarts the progress ticks. A pause position of 0 seeks to the
     * beginning.
     */
    public boolean resumeVideo() {
        try {
            if (!this.isPlaying() && this.isPrepared()) {
                Log.i("CalrizoVideoView", "resumeVideo------>");
                this.seekTo(this.pausePosition);
                if (this.listener != null) {
                    this.listener.onVideoResume(this.pausePosition);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void startVideo() {
        if (this.videoPath == null) {
            return;
        }
        try {
            Log.i("CalrizoVideoView", "startVideo------>");
            this.setVideoPath(this.videoPath);
            this.requestFocus();
            // updateProgress follows start so the first position report goes out immediately and
            // the repeating tick begins.
            this.start();
            this.updateProgress();
            if (this.listener != null) {
                this.listener.onVideoStart();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses first, which stops the ticks and reports the pause when canPause allows it, then
     * suspends the player. prepared goes false, so resumeVideo and setMuted do nothing until the
     * next prepare.
     */
    public boolean stopVideo() {
        try {
            Log.i("CalrizoVideoView", "stopVideo------>");
            this.pauseVideo();
            this.suspend();
            this.prepared = false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The completed flag makes the next onPrepared, after startVideo is called again, report
     * onVideoReplay.
     */
    public void onCompletion(MediaPlayer mp) {
        Log.i("CalrizoVideoView", "onCompletion------>");
        if (this.listener != null) {
            this.listener.onVideoCompletion(this.duration);
        }
        this.completed = true;
        this.stopProgress();
    }

    /**
     * Returning true marks the error as handled, so the completion listener is not called for it;
     * prepared goes false to block resume and mute changes.
     */
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.i("CalrizoVideoView", "onError------>" + what + "----->" + extra);
        this.prepared = false;
        if (this.listener != null) {
            this.listener.onVideoError();
        }
        this.stopProgress();
        return true;
    }

    public void onPrepared(MediaPlayer mp) {
        Log.i("CalrizoVideoView", "onPrepared------>");
        if (this.completed && this.listener != null) {
            this.listener.onVideoReplay();
            this.completed = false;
        }
        this.prepared = true;
        // Failures here are only logged, so the listener still receives onVideoPrepared even if
        // looping or volume were not applied.
        try {
            this.duration = mp.getDuration();
            mp.setOnVideoSizeChangedListener(this);
            mp.setOnInfoListener(this);
            mp.setLooping(this.looping);
            mp.setVolume(this.muted ? 0.0F : 1.0F, this.muted ? 0.0F : 1.0F);
            mp.setOnSeekCompleteListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.listener != null) {
            // Reports the view's getDuration as a long, not the stored duration field.
            this.listener.onVideoPrepared((long) this.getDuration());
        }
    }

    /**
     * Every finished seek, including the one from resumeVideo, starts playback and restarts the
     * progress ticks.
     */
    public void onSeekComplete(MediaPlayer mp) {
        Log.i("CalrizoVideoView", "onSeekComplete------>");
        this.start();
        this.updateProgress();
    }

    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (this.listener != null) {
            this.listener.onVideoSizeChanged(width, height);
        }
    }

    public boolean isMuted() {
        return this.muted;
    }

    /**
     * Takes effect only once prepared: it reads VideoView's private mMediaPlayer field by
     * reflection to change the volume, and the flag changes only if that succeeds. When not
     * prepared the call is ignored, and the old flag is what the next onPrepared applies.
     */
    public void setMuted(boolean muted) {
        if (this.isPrepared()) {
            try {
                Class videoViewClass = Class.forName("android.widget.VideoView");
                Field mediaPlayerField = videoViewClass.getDeclaredField("mMediaPlayer");
                mediaPlayerField.setAccessible(true);
                MediaPlayer mp = (MediaPlayer) mediaPlayerField.get(this);
                mp.setVolume(muted ? 0.0F : 1.0F, muted ? 0.0F : 1.0F);
                this.muted = muted;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public boolean isPrepared() {
        return this.prepared;
    }

    /**
     * Without a listener, the info event is reported as not handled.
     */
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return this.listener != null && this.listener.onVideoInfoChanged(what, extra);
    }

    public void setCalrizoVideoListener(VideoListener listener) {
        this.listener = listener;
    }

    public interface VideoListener {
        void onVideoCompletion(int duration);

        void onVideoError();

        void onVideoPrepared(long duration);

        void onVideoPause(int position);

        void onVideoResume(int position);

        void onVideoStart();

        void onVideoReplay();

        void onVideoPosition(int position, int duration);

        void onVideoSizeChanged(int width, int height);

        boolean onVideoInfoChanged(int what, int extra);
    }
}
