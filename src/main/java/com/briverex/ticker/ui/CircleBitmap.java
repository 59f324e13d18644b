package com.briverex.ticker.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A solid rounded-rectangle bitmap for the widgets. The top and bottom corners can be set apart, so two bitmaps stack into one card.
 */
public class CircleBitmap {
    private final int width;
    private final int height;
    private int color = 0xFFFFFFFF;
    private int alpha = 255;
    private float topRadius;
    private float bottomRadius;
    private boolean alphaEffect = true;

    public CircleBitmap(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getAlpha() {
        return alpha;
    }

    /** 0..255, multiplied with the colour's own alpha */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public float getRadius() {
        return topRadius;
    }

    /** The same radius on all four corners */
    public void setRadius(float radius) {
        setCorners(radius, radius);
    }

    public void setRadius(int radius) {
        setRadius((float) radius);
    }

    public void setCornerRadius(int radius) {
        setRadius((float) radius);
    }

    /** The radius of the top two corners and of the bottom two */
    public void setCorners(float top, float bottom) {
        this.topRadius = top;
        this.bottomRadius = bottom;
    }

    public void setVerticalRadius(float top, float bottom) {
        setCorners(top, bottom);
    }

    public void setRadii(float top, float bottom) {
        setCorners(top, bottom);
    }

    /** When false the colour's alpha is ignored and it is drawn opaque */
    public void setAlphaEffect(boolean alphaEffect) {
        this.alphaEffect = alphaEffect;
    }

    /** When false no corners are rounded */
    public void setRounded(boolean rounded) {
        if (!rounded) {
            setCorners(0f, 0f);
        }
    }

    /**
     * No bitmap when the width or height is not above 0: returns null
     */
    public Bitmap createBitmap() {
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int drawColor = alphaEffect ? color : (color | 0xFF000000);
        paint.setColor(drawColor);
        paint.setAlpha(Math.round(((drawColor >>> 24) & 0xFF) * (alpha / 255f)));
        float t = Math.min(topRadius, Math.min(width, height) / 2f);
        float b = Math.min(bottomRadius, Math.min(width, height) / 2f);
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{t, t, t, t, b, b, b, b}, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
