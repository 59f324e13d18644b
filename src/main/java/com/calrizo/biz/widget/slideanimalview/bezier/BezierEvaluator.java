/*
 * Maps an animation fraction to a finger position between two PathPoints, taking the segment shape
 * from the end point's type, and returns the result as a new MOVE point.
 */
package com.calrizo.biz.widget.slideanimalview.bezier;

import android.animation.TypeEvaluator;

public class BezierEvaluator implements TypeEvaluator {

    /**
     * @param fraction   百分比
     * @param startValue 初始值，时间百分比 0
     * @param endValue   结束值，时间百分比 1
     * @return 对应时间百分比的值
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        float ox = 0;
        float oy = 0;

        // An end value that is not a PathPoint leaves the result at (0,0).
        if (endValue instanceof PathPoint) {
            PathPoint start = (PathPoint) startValue;
            PathPoint end = (PathPoint) endValue;
            switch (end.getType()) {
                // A MOVE end jumps straight to its coordinates for every fraction.
                case PathPoint.MOVE: {
                    ox = end.getX();
                    oy = end.getY();
                    break;
                }
                case PathPoint.LINE: {
                    ox = BezierUtil.lerp(fraction, start.getX(), end.getX());
                    oy = BezierUtil.lerp(fraction, start.getY(), end.getY());
                    break;
                }
                case PathPoint.QUAD: {
                    // The curve runs from the start point through the end point's first control
                    // point. With start x 280, control 430, end 580 and fraction 0.5, x is
                    // 0.25*280 + 0.5*430 + 0.25*580 = 430.
                    ox = BezierUtil.quadBezier(fraction, start.getX(), end.getControl1X(), end.getX());
                    oy = BezierUtil.quadBezier(fraction, start.getY(), end.getControl1Y(), end.getY());
                    break;
                }
                case PathPoint.CUBIC: {
                    ox = BezierUtil.cubicBezier(fraction, start.getX(), end.getControl1X(), end.getControl2X(), end.getX());
                    oy = BezierUtil.cubicBezier(fraction, start.getY(), end.getControl1Y(), end.getControl2Y(), end.getY());
                    break;
                }
                default: {
                    break;
                }
            }
        }
        return new PathPoint(PathPoint.MOVE, ox, oy);
    }
}
