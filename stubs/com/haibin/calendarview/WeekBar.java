// Stand-in for the haibin CalendarView's `WeekBar` (the library is served by no registry here), written
// from the project's callers alone: the row of weekday names above the days, a horizontal layout that a
// subclass fills with its own views.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
        // Left empty here; haibin's own WeekBar inflates the weekday names itself.
        setOrientation(HORIZONTAL);
    }
}
