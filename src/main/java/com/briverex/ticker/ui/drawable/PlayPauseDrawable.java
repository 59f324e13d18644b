/*
 * Draws an animated icon that morphs between two vertical bars and a single triangle. A float
 * progress from 0 (two bars) to 1 (one triangle) drives draw(), which rebuilds two four-point
 * paths each frame and rotates and centres them on the size stored by onBoundsChange.
 * startAnimation runs an ObjectAnimator through progressProperty, whose direction depends on
 * paused; paused flips when an animation ends, while toggled flips each time an animator is
 * created. setPlaying and setPaused either start that animation or snap progress straight to 0 or
 * 1.
 */
package com.briverex.ticker.ui.drawable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.briverex.ticker.R;

/**
 * 播放/暂停按钮动效
 */
public class PlayPauseDrawable extends Drawable {

    /**
     * Exposes progress to ObjectAnimator through the private getter and setter, so each animated
     * frame goes through setProgress and triggers a redraw.
     */
    private final static Property<PlayPauseDrawable, Float> progressProperty =
            new Property<PlayPauseDrawable, Float>(Float.class, "progress") {
                @Override
                public Float get(@NonNull PlayPauseDrawable object) {
                    return object.getProgress();
                }

                @Override
                public void set(@NonNull PlayPauseDrawable object, Float value) {
                    object.setProgress(value);
                }
            };

    /**
     * Toggle animation length in milliseconds.
     */
    private static final long animationDuration = 250;
    /**
     * Reused for every frame: draw() rewinds both paths before adding points instead of allocating
     * new ones.
     */
    private final Path leftBarPath = new Path();
    private final Path rightBarPath = new Path();
    private final Paint paint = new Paint();
    /**
     * Whole-pixel sizes read once from dimension resources; barHeight also sets the triangle's
     * height.
     */
    private final float barWidth;
    private final float barHeight;
    private final float barSpacing;
    /**
     * 0 shows two bars and 1 shows the triangle; values in between blend vertices, gap and
     * rotation linearly.
     */
    private float progress;
    /**
     * Last non-empty bounds size, used as the rotation pivot and for centring; both stay 0 until
     * the first non-empty bounds arrive.
     */
    private float viewWidth;
    private float viewHeight;
    private Animator animator;
    private boolean paused;
    private boolean toggled;

    public PlayPauseDrawable(@NonNull Context context) {
        this(context, Color.WHITE);
    }

    public PlayPauseDrawable(@NonNull Context context, @ColorInt int color) {
        final Resources res = context.getResources();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        barWidth = res.getDimensionPixelSize(R.dimen.pause_bar_width);
        barHeight = res.getDimensionPixelSize(R.dimen.pause_bar_height);
        barSpacing = res.getDimensionPixelSize(R.dimen.pause_bar_distance);
    }

    /**
     * Linear blend: from 10, to 0 and progress 0.25 give 10 + (0 - 10) * 0.25 = 7.5.
     */
    private static float interpolate(final float from, final float to, final float progress) {
        return from + (to - from) * progress;
    }

    @NonNull
    private Animator createAnimator() {
        // Flips before the run starts, so setPlaying and setPaused see the new state at once.
        toggled = !toggled;
        // When paused the run takes progress from 1 down to 0, otherwise from 0 up to 1.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(
                this, progressProperty, paused ? new float[]{1f, 0f} : new float[]{0f, 1f});

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd for a cancelled animator, so the cancel in
                // startAnimation flips paused as well.
                paused = !paused;
            }
        });
        return animator;
    }

    private float getProgress() {
        return progress;
    }

    private void setProgress(final float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        leftBarPath.rewind();
        rightBarPath.rewind();
        // At progress 0 each bar is barWidth wide and barSpacing apart; at 1 the gap is 0 and each
        // half is barHeight / 1.75 wide, so the halves form one triangle of base 2w.
        final float currentBarDistance = interpolate(barSpacing, 0, progress);
        float currentBarWidth = interpolate(barWidth, barHeight / 1.75f, progress);
        // if play mode is active, round the bar width to get a perfect triangle
        if (progress == 1f) {
            currentBarWidth = Math.round(currentBarWidth);
        }

        // The left bar's top-left corner slides right and the right bar's top-right corner slides
        // left until both meet at the apex (w, -barHeight).
        final float firstBarTopWidth = interpolate(0, currentBarWidth, progress);
        final float firstBarBottomWidth = currentBarWidth;
        final float secondBarTopWidth = interpolate(currentBarDistance + currentBarWidth * 2, currentBarDistance + currentBarWidth, progress);

        // Paths run upward from y 0 to -barHeight, so the final translate by viewHeight / 2 +
        // barHeight / 2 centres them vertically.
        leftBarPath.moveTo(0, 0);
        leftBarPath.lineTo(firstBarTopWidth, -barHeight);
        leftBarPath.lineTo(firstBarBottomWidth, -barHeight);
        leftBarPath.lineTo(currentBarWidth, 0);
        leftBarPath.close();

        rightBarPath.moveTo(currentBarDistance + currentBarWidth, 0);
        rightBarPath.lineTo(currentBarDistance + currentBarWidth, -barHeight);
        rightBarPath.lineTo(secondBarTopWidth, -barHeight);
        rightBarPath.lineTo(currentBarDistance + currentBarWidth * 2, 0);
        rightBarPath.close();

        // When not paused, rotation goes from 0° to 90° as progress rises (0.5 gives 45°); when
        // paused, 1 - progress rises as progress falls, so rotation goes from 90° to 180° (0.5
        // gives 135°).
        final int count = canvas.save();
        // Extra translation for better animation
        canvas.translate(interpolate(0, barHeight / 8, progress), 0);
        // Rotate 90 deg
        canvas.rotate(
                interpolate(paused ? 90f : 0f, paused ? 180f : 90f, paused ? 1 - progress : progress),
                viewWidth / 2f, viewHeight / 2f);
        // Center on drawable bounds and compensate the extra translation
        canvas.translate(
                Math.round(viewWidth / 2f - (currentBarDistance + currentBarWidth * 2) / 2f),
                Math.round(viewHeight / 2f + barHeight / 2f));
        canvas.drawPath(leftBarPath, paint);
        canvas.drawPath(rightBarPath, paint);
        canvas.restoreToCount(count);
    }

    //Sets if the view is playing and if the "toggle" state should be updated.
    public void setPlaying(boolean playing) {
        // true animates only while toggled is set; false snaps to the bars without animating and
        // clears both flags.
        if (playing) {
            if (toggled)
                startAnimation();
        } else {
            toggled = paused = false;
            setProgress(progress = 0f);
        }
    }

    //Sets if the view is paused and if the "toggle" state should be updated.
    public void setPaused(boolean paused) {
        // false snaps to the triangle and sets both flags, so the next animation runs progress
        // back from 1 to 0.
        if (paused) {
            if (!toggled)
                startAnimation();
        } else {
            toggled = true;
            this.paused = true;
            setProgress(progress = 1f);
        }
    }

    //Cancels a running animation and starts the toggle animation.
    public void startAnimation() {
        // Cancelling first stops an earlier animator from writing progress alongside the new one.
        if (animator != null)
            animator.cancel();
        animator = createAnimator();
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(animationDuration);
        animator.start();
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        // Empty bounds are ignored, so the last real size stays in use.
        if (bounds.width() > 0 && bounds.height() > 0) {
            viewWidth = bounds.width();
            viewHeight = bounds.height();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filter go on the one paint used for both bars.
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
