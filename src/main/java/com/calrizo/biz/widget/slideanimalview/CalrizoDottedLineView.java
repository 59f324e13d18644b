/*
 * Draws the dotted guide track for the sliding finger: a white 5px stroke with 15px dashes and
 * 15px gaps, traced along a curve or a straight line chosen by slideType. onLayout records the
 * measured width and puts the curve start at one third of it. The owner sets the vertical position
 * with setPathPosY, then calls setSlideType, which builds the Path that onDraw strokes.
 */
package com.calrizo.biz.widget.slideanimalview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CalrizoDottedLineView extends View {

    private Path path;
    private Paint paint;
    private int slideType = 23;
    private int viewWidth;
    private int viewHeight;
    private int slideStartX;
    private int pathPosY;

    public CalrizoDottedLineView(Context context) {
        super(context);
        init();
    }

    public CalrizoDottedLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalrizoDottedLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        path = new Path();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        DashPathEffect dashEffect = new DashPathEffect(new float[]{15, 15, 15, 15}, 1);
        paint.setPathEffect(dashEffect);
        paint.setStrokeWidth(5);
    }

    /**
     * Reads viewWidth and slideStartX, so it must run after onLayout; before that both are 0 and
     * every point collapses onto x = 0.
     */
    public void buildPath() {
        if (path != null) {
            // Type 23 is a quadratic curve from one third to two thirds of the width, bowing 70px
            // below pathPosY through a control point at mid-width. With width 900 and pathPosY 200
            // it runs from (300,200) via (450,270) to (600,200).
            if (slideType == 23) {
                path.moveTo(slideStartX, pathPosY);
                float WIDTH = viewWidth / 2;
                path.quadTo(WIDTH, pathPosY + 70, slideStartX * 2, pathPosY);
            } else if (slideType == 22) {
                // Type 22 is a horizontal line from mid-width to 50px short of the right edge; any
                // other type adds nothing to the path.
                path.moveTo(viewWidth / 2, pathPosY);
                path.lineTo(viewWidth - 50, pathPosY);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        slideStartX = viewWidth / 3;
    }

    public void setSlideType(int slideType) {
        this.slideType = slideType;
        buildPath();
    }

    public void setPathPosY(int pathPosY) {
        this.pathPosY = pathPosY;
    }
}
