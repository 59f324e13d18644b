package com.calrizo.biz.widget.slideanimalview.bezier;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of keyframes for ObjectAnimator; the first entry should be a moveTo so the
 * segment after it has a start point.
 */
public class AnimalPathSet {
    private List points;

    public AnimalPathSet() {
        points = new ArrayList<>();
    }

    /**
     * 移动到起始点的操作类型定义为 move
     *
     * @param x 目标点
     * @param y 目标点
     */
    public void moveTo(float x, float y) {
        PathPoint point = new PathPoint(PathPoint.MOVE, x, y);
        points.add(point);
    }

    /**
     * 从起始点到 (x,y) 的操作类型定义为 line
     *
     * @param x 目标点
     * @param y 目标点
     */
    public void lineTo(float x, float y) {
        PathPoint point = new PathPoint(PathPoint.LINE, x, y);
        points.add(point);
    }

    /**
     * 从起始点到 (ox2,oy2) 的二阶贝塞尔操作类型定义为 quad
     *
     * @param ox1 控制点
     * @param oy1 控制点
     * @param ox2 目标点
     * @param oy2 目标点
     */
    public void quadTo(float ox1, float oy1, float ox2, float oy2) {
        PathPoint point = new PathPoint(PathPoint.QUAD, ox1, oy1, ox2, oy2);
        points.add(point);
    }

    /**
     * This is the live list, not a copy, and it is unparameterised, so its elements come out as
     * Object.
     */
    public List getPoints() {
        return points;
    }
}
