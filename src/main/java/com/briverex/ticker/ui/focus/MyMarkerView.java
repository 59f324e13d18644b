package com.briverex.ticker.ui.focus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.briverex.ticker.R;

/**
 * Suppresses the lint warning about lacking the standard (Context, AttributeSet) constructor; this
 * view is built in code with a layout id.
 */
@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {

    private final TextView contentView;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentView = findViewById(R.id.tvContent);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Candle entries show getHigh() and other entries show getY(); both go through the same Utils.formatNumber call.
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;
            String show = Utils.formatNumber(ce.getHigh(), 0, true);
            contentView.setText(show);
        } else {
            String show = Utils.formatNumber(e.getY(), 0, true);
            contentView.setText(show);
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // The values are minus half the width and minus the full height. Integer division drops an
        // odd pixel, so a width of 51 gives -25.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
