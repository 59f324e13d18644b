package com.calrizo.biz.widget.slideanimalview.bezier;

public class BezierUtil {

    /**
     * 一元线性函数
     *
     * @param t     百分比
     * @param start 起始值
     * @param end   结束值
     * @return 当前百分比对应的值
     */
    public static float lerp(float t, float start, float end) {
        // Linear blend: t = 0.25 between 0 and 100 gives 25.
        return start * (1 - t) + end * t;
    }

    /**
     * 二阶贝塞尔曲线  B（t）=(1-t)^2*P0 +2t(1-t)P1+t^2*P2  (t ∈[0,1])
     *
     * @param t  当前时间百分比
     * @param p0 起始值
     * @param p1 控制点
     * @param p2 结束值
     * @return 对应时间的贝塞尔值
     */
    public static float quadBezier(float t, float p0, float p1, float p2) {
        // For t = 0.5 with p0 = 0, p1 = 70 and p2 = 0, the result is 0.25*0 + 0.5*70 + 0.25*0 =
        // 35, so a curve reaches half its control offset at its midpoint.
        float u = 1 - t;
        return u * u * p0 +
                2 * t * u * p1 +
                t * t * p2;
    }

    /**
     * 三阶贝塞尔曲线 B（t）= P0 * (1-t)^3 + 3 * P1 * t * (1-t)^2 + 3 * P2 * t^2 * (1-t) + P3 * t^3, t ∈ [0,1]
     *
     * @param t  当前时间百分比
     * @param p0 起始值
     * @param p1 控制点1
     * @param p2 控制点2
     * @param p3 终点值
     * @return 对应时间的贝塞尔值
     */
    public static float cubicBezier(float t, float p0, float p1, float p2, float p3) {
        return p0 * (1 - t) * (1 - t) * (1 - t) +
                3 * p1 * t * (1 - t) * (1 - t) +
                3 * p2 * t * t * (1 - t) +
                p3 * t * t * t;
    }
}
