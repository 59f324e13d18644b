/*
 * Week header bar for the calendar that inflates its own row layout into itself and sets a fixed
 * background drawable.
 */
package com.briverex.ticker.ui.focus.calendar;

import android.content.Context;
import android.view.LayoutInflater;

import com.haibin.calendarview.WeekBar;
import com.briverex.ticker.R;

public class TickerBarView extends WeekBar {
    public TickerBarView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ticker_week_bar, this, true);
        setBackgroundResource(R.drawable.ticker_bar_bg);
    }
}
