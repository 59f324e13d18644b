// Stand-in for MPAndroidChart's `BarChart` (the library is served by no registry here), written from the
// project's callers alone. It draws its data plainly: the series' label at the top, one bar per entry
// scaled to the largest value, the x axis' labels under the bars, and the marker over the highlighted
// bar. A tap on a bar highlights it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float dp;
    private BarData data;
    private MarkerView marker;
    private Highlight highlight;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        textPaint.setColor(0xFF8A8D99);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setData(BarData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    /** Highlights the entry at x of the series dataSetIndex, and shows the marker over it. */
    public void highlightValue(float x, int dataSetIndex) {
        // No selection listener is told here, unlike the library's highlightValue.
        BarEntry entry = entryAt(x, dataSetIndex);
        highlight = entry == null ? null : new Highlight(entry.getX(), entry.getY(), dataSetIndex);
        if (entry != null && marker != null) marker.refreshContent(entry, highlight);
        invalidate();
    }

    /** The highlighted value, or null. */
    public Highlight getHighlighted() {
        // Returns one value here; the library returns an array of highlights.
        return highlight;
    }

    private BarDataSet set(int index) {
        return data == null ? null : data.getDataSetByIndex(index);
    }

    private BarEntry entryAt(float x, int dataSetIndex) {
        BarDataSet set = set(dataSetIndex);
        if (set == null) return null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == x) return set.getEntryForIndex(i);
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        BarDataSet set = set(0);
        if (set == null || set.getEntryCount() == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = (int) (event.getX() / (getWidth() / (float) set.getEntryCount()));
            index = Math.max(0, Math.min(set.getEntryCount() - 1, index));
            // Always highlights the tapped bar; the library clears the highlight when the bar that
            // is already highlighted is tapped again.
            highlightValue(set.getEntryForIndex(index).getX(), 0);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        BarDataSet set = set(0);
        if (set == null) return;
        float labelHeight = textPaint.getTextSize() * 1.6f;
        textPaint.setTextAlign(Paint.Align.LEFT);
        if (set.getLabel() != null) canvas.drawText(set.getLabel(), 0, textPaint.getTextSize(), textPaint);
        int count = set.getEntryCount();
        if (count == 0) return;
        float top = labelHeight + (marker != null ? 28 * dp : 0);
        float bottom = getHeight() - labelHeight;
        float slot = getWidth() / (float) count;
        float barWidth = Math.min(slot * 0.6f, 16 * dp);
        float max = 0;
        for (int i = 0; i < count; i++) max = Math.max(max, set.getEntryForIndex(i).getY());
        if (max <= 0) max = 1;
        barPaint.setColor(set.getColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float markerX = 0, markerY = 0;
        for (int i = 0; i < count; i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float centerX = slot * i + slot / 2;
            // an empty bar is still a thin line, so its place shows
            float barHeight = Math.max((bottom - top) * entry.getY() / max, 2 * dp);
            rect.set(centerX - barWidth / 2, bottom - barHeight, centerX + barWidth / 2, bottom);
            canvas.drawRoundRect(rect, barWidth / 4, barWidth / 4, barPaint);
            if (xAxis.getValueFormatter() != null) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(entry.getX()), centerX,
                        getHeight() - textPaint.descent(), textPaint);
            }
            if (highlight != null && highlight.getX() == entry.getX()) {
                markerX = centerX;
                markerY = bottom - barHeight;
            }
        }
        if (highlight != null && marker != null) marker.draw(canvas, markerX, markerY);
    }
}
