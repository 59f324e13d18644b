// Stand-in for MPAndroidChart's `XAxis` (the library is served by no registry here), written from the
// project's callers alone: how the labels under the bars are written.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class XAxis {
    private IndexAxisValueFormatter valueFormatter;

    /**
     * A null is kept here; MPAndroidChart swaps in a default formatter.
     */
    public void setValueFormatter(IndexAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public IndexAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
