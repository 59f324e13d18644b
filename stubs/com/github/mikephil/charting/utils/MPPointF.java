// Stand-in for MPAndroidChart's `MPPointF` (the library is served by no registry here), written from the
// project's callers alone: a point, here the marker's offset from the highlighted value.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
