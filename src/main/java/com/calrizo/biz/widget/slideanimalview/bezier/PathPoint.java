package com.calrizo.biz.widget.slideanimalview.bezier;

/**
 * One keyframe: the type says how it is reached from the previous point, and x/y hold the end of
 * that segment.
 */
public class PathPoint {
    //move
    public static final int MOVE = 0;
    //直线
    public static final int LINE = 1;
    //二阶贝塞尔曲线
    public static final int QUAD = 2;
    //三阶贝塞尔曲线
    public static final int CUBIC = 3;
    private int type;
    private float x;
    private float y;
    private float control1X;
    private float control1Y;
    private float control2X;
    private float control2Y;

    /**
     * @param type   值类型
     * @param x      终点的x
     * @param y      终点的y
     */
    public PathPoint(int type, float x, float y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }

    /**
     * @param type      值类型
     * @param control1X 二阶贝塞尔曲线需要的控制点的x
     * @param control1Y 二阶贝塞尔曲线需要的控制点的y
     * @param x         终点的x
     * @param y         终点的y
     */
    public PathPoint(int type, float control1X, float control1Y, float x, float y) {
        // Only the first control point is set here, so the second control point stays 0 and a
        // CUBIC point built this way bends toward (0, 0).
        this.type = type;
        this.control1X = control1X;
        this.control1Y = control1Y;
        this.x = x;
        this.y = y;
    }

    public float getControl1X() {
        return control1X;
    }

    public float getControl1Y() {
        return control1Y;
    }

    public float getControl2X() {
        return control2X;
    }

    public float getControl2Y() {
        return control2Y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getType() {
        return type;
    }
}
