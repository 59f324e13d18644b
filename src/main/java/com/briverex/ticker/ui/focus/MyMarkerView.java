package com.briverex.ticker.ui.focus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.d;
import com.github.mikephil.charting.utils.g_2;
import com.github.mikephil.charting.utils.k_2;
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
    public void c(Entry e, d highlight) {

        // Candle entries show w() and other entries show g(); both go through the same k_2.o call.
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;
            String show = k_2.o(ce.w(), 0, true);
            contentView.setText(show);
        } else {
            String show = k_2.o(e.g(), 0, true);
            contentView.setText(show);
        }
        super.c(e, highlight);
    }

    @Override
    public g_2 getOffset() {
        // The values are minus half the width and minus the full height. Integer division drops an
        // odd pixel, so a width of 51 gives -25.
        return new g_2(-(getWidth() / 2), -getHeight());
    }
}
