package com.briverex.ticker.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * 小部件用的纯色圆角矩形位图。上下两端的圆角可分开设置，便于两张位图上下拼成一张卡片。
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

    /** 0..255，与颜色本身的透明度相乘 */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public float getRadius() {
        return topRadius;
    }

    /** 四角同一圆角 */
    public void setRadius(float radius) {
        setCorners(radius, radius);
    }

    public void setRadius(int radius) {
        setRadius((float) radius);
    }

    public void setCornerRadius(int radius) {
        setRadius((float) radius);
    }

    /** 上两角与下两角的圆角 */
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

    /** 为 false 时忽略颜色的透明度，画成不透明 */
    public void setAlphaEffect(boolean alphaEffect) {
        this.alphaEffect = alphaEffect;
    }

    /** 为 false 时不画圆角 */
    public void setRounded(boolean rounded) {
        if (!rounded) {
            setCorners(0f, 0f);
        }
    }

    /**
     * 宽或高不大于 0 时没有位图，返回 null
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
