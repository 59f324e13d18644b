/*
 * Draws the single row of the calendar library's multi-select week view. Scheme days get an
 * outlined circle, selected days get a filled circle that can stretch into a rectangular band
 * toward a neighbouring cell, and day numbers use paints chosen by selection, scheme, today and
 * range state. The hooks receive only x, so vertical positions are measured from the view's top.
 */
package com.briverex.ticker.ui.focus.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MultiWeekView;
import com.haibin.calendarview.Calendar;

public class TickerWeekView extends MultiWeekView {

    private int circleRadius;

    public TickerWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Two fifths of the smaller cell side, using integer division; the same radius sets both
        // the circle size and the band height, so bands meet circles flush.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }


    /**
     * 绘制描边圆圈
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Outline only, because onPreviewHook switched mSchemePaint to stroke style.
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, circleRadius, mSchemePaint);//绘制圆心
    }

    /**
     * 绘制选中范围的背景
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean selected, boolean hasScheme, boolean isPast) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;

        // With r = circleRadius: hasScheme with isPast fills a full-width band 2r tall; hasScheme
        // alone fills from the left edge to the centre and adds the circle, giving a rounded right
        // end; isPast alone fills from the centre to the right edge plus the circle, giving a
        // rounded left end; neither draws just the circle.
        if (hasScheme) {
            if (isPast) {
                // The band spans cy ± circleRadius; a cell height of 80 and a radius of 32 give
                // top 8 and bottom 72.
                int top = cy - circleRadius;
                int bottom = cy + circleRadius;
                int left = x;
                int right = x + mItemWidth;
                //选中
                canvas.drawRect(left, top, right, bottom, mSelectedPaint);
            } else {
                //选中
                int top = cy - circleRadius;
                int bottom = cy + circleRadius;
                int left = x;
                int right = cx;
                canvas.drawRect(left, top, right, bottom, mSelectedPaint);
                canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
            }
        } else {
            if (isPast) {
                int top = cy - circleRadius;
                int bottom = cy + circleRadius;
                int left = cx;
                int right = x + mItemWidth;
                //选中
                canvas.drawRect(left, top, right, bottom, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);//绘制圆心
        }
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The baseline uses mTextBaseLine alone, with no row offset.
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);
        // isDisable is true when onCalendarIntercept returns false; it feeds the same paint choice
        // as in the month view.
        boolean isDisable = !onCalendarIntercept(calendar);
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
}
