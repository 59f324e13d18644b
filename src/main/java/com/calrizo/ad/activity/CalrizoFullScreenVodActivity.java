/*
 * Full-screen video variant of the reward activity that adds a skip button. When the video is
 * prepared, the button appears at once if skipShowSeconds is zero or less, or else after a delay
 * posted on a main-looper handler. A tap closes the ad once canClose is set and skips the video
 * otherwise. When the video ends or the activity is destroyed, the button is hidden or the handler
 * is cleared and set to null, so no delayed show can fire and no new countdown can start.
 */
package com.calrizo.ad.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.calrizo.R;
import com.calrizo.click.DebouncedClickListener;

public class CalrizoFullScreenVodActivity extends CalrizoRewardVodActivity {

    private Handler countdownHandler = new Handler(Looper.getMainLooper());
    private ImageView skipView;
    /**
     * Ensures only one delayed show is posted, even if onVideoPrepared runs more than once.
     */
    private boolean isSetCountdown = false;

    @Override
    protected void initView() {
        super.initView();
        skipView = findViewById(R.id.calrizo_library_iv_skip);
        skipView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (canClose) {
                    closeAd();
                } else {
                    skipVideo();
                }
            }
        });
    }

    @Override
    public void onVideoPrepared(long duration) {
        super.onVideoPrepared(duration);
        startCountdown();
    }

    @Override
    protected synchronized void onVideoEnd(boolean interrupt) {
        // Hidden and cleared before the parent's end handling, so a pending show cannot reveal the
        // button afterwards.
        setSkipVisibility(View.GONE);
        clearCountdown();
        super.onVideoEnd(interrupt);
    }

    private void startCountdown() {
        // A zero or negative setting means no countdown.
        if (skipShowSeconds <= 0) {
            setSkipVisibility(View.VISIBLE);
            return;
        }

        // 延迟显示跳过按钮，至少 1 秒
        if (!isCompleted && !isSetCountdown && countdownHandler != null) {
            isSetCountdown = true;
            // Example: skipShowSeconds of 5 gives a 5000 ms delay.
            countdownHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setSkipVisibility(View.VISIBLE);
                }
            }, Math.max(skipShowSeconds * 1000, 1000));
        }
    }

    private void setSkipVisibility(int visibility) {
        if (skipView != null) {
            skipView.setVisibility(visibility);
        }
    }

    private void clearCountdown() {
        if (countdownHandler != null) {
            // Removes every pending runnable, including the delayed show; with the handler nulled,
            // startCountdown cannot post again.
            countdownHandler.removeCallbacksAndMessages(null);
            countdownHandler = null;
        }
    }

    @Override
    protected void onDestroy() {
        clearCountdown();
        super.onDestroy();
    }
}
