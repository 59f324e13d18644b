/*
 * Holds a start and end second pair fixed at construction, with no accessors and no check that
 * start precedes end.
 */
package com.briverex.ticker.flutter.data;

public class SimpleInterval {

    private int startAtSecond;
    private int endAtSecond;

    public SimpleInterval(int startAtSecond, int endAtSecond) {
        this.startAtSecond = startAtSecond;
        this.endAtSecond = endAtSecond;
    }
}
