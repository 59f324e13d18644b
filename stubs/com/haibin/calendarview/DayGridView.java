// Part of the stand-in for the haibin CalendarView (the library is served by no registry here), written
// from the project's callers alone: what the month and week views share. It lays out days in cells of
// seven columns, Monday first, and asks the subclass to draw each one through the hooks the callers
// override; the paints and cell sizes are the fields they read. Days put in the multi-selection are drawn
// selected, each told whether the day before and the day after are selected too.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.List;

abstract class DayGridView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected final Paint mCurMonthTextPaint = textPaint(0xFF333A44);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFC0C4CC);
    protected final Paint mCurDayTextPaint = textPaint(0xFFFF7043);
    protected final Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected final Paint mSchemeTextPaint = textPaint(0xFF333A44);
    protected final Paint mSchemePaint = fillPaint(0xFFFFC455);
    protected final Paint mSelectedPaint = fillPaint(0xFFFFC455);

    CalendarView owner;

    DayGridView(Context context) {
        super(context);
        // Cells are 44dp high whatever the layout sets; haibin's view takes the height from its
        // calendar_height attribute.
        mItemHeight = Math.round(44 * getResources().getDisplayMetrics().density);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getContext().getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /** The days shown, row after row, seven a row. */
    abstract List<Calendar> days();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rows = (days().size() + 6) / 7;
        setMeasuredDimension(width, rows * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        List<Calendar> days = days();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean selected = owner != null && owner.isSelected(day.getDate());
            boolean selectedBefore = selected && owner.isSelected(day.getDate().minusDays(1));
            boolean selectedAfter = selected && owner.isSelected(day.getDate().plusDays(1));
            drawDay(canvas, day, x, y, selected, selectedBefore, selectedAfter);
        }
    }

    abstract void drawDay(Canvas canvas, Calendar day, int x, int y, boolean selected,
                          boolean selectedBefore, boolean selectedAfter);

    /** Whether the day lies within the range the calendar offers (it offers every day). */
    protected boolean isInRange(Calendar calendar) {
        return true;
    }

    /** Whether the day is held back from choosing (no day is). */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    /** Called before the days are drawn, once the cell sizes are known. */
    protected abstract void onPreviewHook();

    static Calendar day(LocalDate date, LocalDate month) {
        return new Calendar(date, date.getYear() == month.getYear() && date.getMonthOfYear() == month.getMonthOfYear());
    }
}
