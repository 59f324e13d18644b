// Stand-in for MPAndroidChart's `CandleEntry` (the library is served by no registry here), written from
// the project's callers alone: an entry with a high, a low, an open and a close; its y is the high.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private final float high;

    public CandleEntry(float x, float high, float low, float open, float close) {
        // The y here is the high, and low, open and close are dropped; MPAndroidChart's
        // CandleEntry sets y to the midpoint of high and low.
        super(x, high);
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
