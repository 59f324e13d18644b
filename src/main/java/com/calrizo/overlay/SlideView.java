/*
 * Shows a finger image sliding up over a shimmer to prompt an upward swipe, and reports a swipe or
 * tap on a bound layout to a SlideListener. While the window is visible, showSlide plays the 800
 * ms finger animation and starts the shimmer. SlideAnimationListener then resets the view, and
 * ShakeRestartTask calls showSlide again a second later; this loops until the window is GONE.
 * Detaching cancels the animation and drops the touch map and the listener.
 */
package com.calrizo.overlay;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.calrizo.R;
import com.calrizo.biz.widget.shimmer.CalrizoShimmerFrameLayout;
import com.calrizo.utils.CalrizoDisplayUtil;

import java.util.HashMap;

public class SlideView extends LinearLayout {

    private final int mode = 1;
    private View fingerView;
    private CalrizoShimmerFrameLayout shimmerLayout;
    private TranslateAnimation slideAnimation;
    private boolean animating;
    /**
     * Pixels of upward movement a swipe needs, in the touch event's coordinates.
     */
    float swipeMinDistance = 20;
    /**
     * Holds downX and downY from the latest ACTION_DOWN for SlideTouchListener.
     */
    HashMap<String, Float> touchPositions = new HashMap<>();
    private SlideListener slideListener;
    /**
     * Set while the window is GONE; the animation-end listener and the restart task check it to
     * stop the loop.
     */
    boolean hidden;


    public SlideView(Context context) {
        super(context);
        // Inflates the layout and creates the animation; the slide itself starts when the window
        // becomes visible.
        hideSlide();
    }

    final void resetSlide() {
        // Clearing animating lets the next showSlide run.
        this.animating = false;
        if (this.fingerView != null) {
            this.fingerView.setVisibility(View.GONE);
        }
        if (this.shimmerLayout != null) {
            this.shimmerLayout.setVisibility(View.INVISIBLE);
            this.shimmerLayout.stopShimmer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == GONE) {
            this.hidden = true;
            resetSlide();
        } else {
            this.hidden = false;
            showSlide();
        }
    }

    private void hideSlide() {
        View view = ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.calrizo_widget_slide_view, this, true);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);
        this.fingerView = view.findViewById(R.id.calrizo_iv_finger);
        this.shimmerLayout = (CalrizoShimmerFrameLayout) view.findViewById(R.id.calrizo_tsfl_slide);
        this.initAnimation();
    }

    private void initAnimation() {
        // Moves the finger on y from an offset of dp2px(110) to its own position, so it travels
        // upward.
        this.slideAnimation = new TranslateAnimation(0.0F, 0.0F, CalrizoDisplayUtil.dp2px(110), 0.0F);
        this.slideAnimation.setDuration(800L);
        this.slideAnimation.setAnimationListener(new SlideAnimationListener(this));
    }

    final void onSlideComplete() {
        if (this.slideListener != null) {
            slideListener.onSlide();
        }
        this.resetSlide();
    }

    /**
     * After this, touchPositions is null and a later touch on a bound layout is ignored.
     */
    private void release() {
        if (slideAnimation != null) {
            slideAnimation.cancel();
            slideAnimation = null;
        }
        if (touchPositions != null) {
            touchPositions.clear();
            touchPositions = null;
        }
        slideListener = null;
    }

    final void showSlide() {
        // animating stays true until resetSlide, so repeated visibility changes do not restart an
        // animation in progress.
        if (this.animating) {
            return;
        }
        this.animating = true;
        if (this.fingerView != null && this.slideAnimation != null) {
            this.fingerView.setVisibility(View.VISIBLE);
            this.fingerView.startAnimation(this.slideAnimation);
        }
        if (this.shimmerLayout != null) {
            this.shimmerLayout.setVisibility(View.VISIBLE);
            this.shimmerLayout.startShimmer();
        }
    }

    public void bindTouch(ViewGroup layout, boolean clickToResponse) {
        if (layout == null) {
            return;
        }
        // A clickable layout consumes ACTION_DOWN in its own touch handling, so the following
        // ACTION_UP that the listener needs is delivered as well.
        layout.setClickable(true);
        SlideTouchListener slideTouchListener = new SlideTouchListener(this, clickToResponse);
        layout.setOnTouchListener(slideTouchListener);
    }

    public void setSlideListener(SlideListener listener) {
        this.slideListener = listener;
    }

    /**
     * No range check is made; the value is compared directly with downY minus upY.
     */
    public void setSwipeMinDistance(float distance) {
        this.swipeMinDistance = distance;
    }

    public interface SlideListener {
        void onSlide();
    }


}
