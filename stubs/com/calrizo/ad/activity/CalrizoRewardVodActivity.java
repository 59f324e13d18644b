// Stand-in for the Calrizo ad SDK's CalrizoRewardVodActivity (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The page that plays a reward video, with a skip button ({@code calrizo_library_iv_skip}). No video ad is served
 * here, so it plays nothing: the video ends at once, interrupted, and the page may be closed.
 */
public class CalrizoRewardVodActivity extends Activity {
    protected boolean canClose;
    protected boolean isCompleted;
    /** After how many seconds the skip button shows. */
    protected int skipShowSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        onVideoEnd(true);
    }

    /** Lays the page out. */
    protected void initView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView skip = new ImageView(this);
        skip.setId(com.calrizo.R.id.calrizo_library_iv_skip);
        skip.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        root.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    /** The video is ready and lasts [duration] milliseconds. */
    public void onVideoPrepared(long duration) {
    }

    /** The video ended, watched to its end or [interrupt]ed. */
    protected synchronized void onVideoEnd(boolean interrupt) {
        isCompleted = !interrupt;
        canClose = true;
    }

    protected void skipVideo() {
        onVideoEnd(true);
    }

    protected void closeAd() {
        finish();
    }
}
