/*
 * Draws the cells of the calendar library's multi-select month view: each day's number is drawn
 * with a paint chosen from selection, scheme, today and range state, and selected days get a
 * filled circle behind them. Scheme markers themselves are not drawn.
 */
package com.briverex.ticker.ui.focus.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MultiMonthView;
import com.haibin.calendarview.Calendar;

public class TickerMonthView extends MultiMonthView {


    private int circleRadius;

    public TickerMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Two fifths of the smaller cell side, using integer division: a 100 x 120 cell gives 100
        // / 5 * 2 = 40.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
        // Selected circles use this fixed ARGB colour, whatever colour the paint had before.
        mSelectedPaint.setColor(-15275);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // y is the cell's top, so the baseline sits mTextBaseLine below it; cx centres the text in
        // the cell.
        float baselineY = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);
        // isDisable is true when onCalendarIntercept returns false.
        boolean isDisable = !onCalendarIntercept(calendar);
        // Cleared on each call, so every text paint draws in regular weight.
        mSelectTextPaint.setFakeBoldText(false);
        mSchemeTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        // Selected cells always use mSelectTextPaint. Otherwise isCurrentDay() picks mCurDayTextPaint, and isCurrentMonth() with an in-range disabled
        // day picks mSchemeTextPaint or mCurMonthTextPaint depending on hasScheme; anything else gets mOtherMonthTextPaint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isDisable ?
                                    mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isDisable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isInRange) {
        // The circle is centred in the cell, with the radius computed in onPreviewHook.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);//绘制圆心
        return false;
    }
}
