// Stand-in for MPAndroidChart's `BarEntry` (the library is served by no registry here), written from the
// project's callers alone: the value of one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
