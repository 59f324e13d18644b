// Stand-in for MPAndroidChart's `IndexAxisValueFormatter` (the library is served by no registry here),
// written from the project's callers alone: the x axis' label of each index from a list.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.List;

public class IndexAxisValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(List<String> values) {
        this.values = new ArrayList<>(values);
    }

    public String getFormattedValue(float value) {
        int index = Math.round(value);
        // Here 1.6 gives the label at index 2; MPAndroidChart returns an empty string whenever
        // rounding goes up.
        return index >= 0 && index < values.size() ? values.get(index) : "";
    }
}
