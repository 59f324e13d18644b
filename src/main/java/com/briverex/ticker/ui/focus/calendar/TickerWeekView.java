package com.briverex.ticker.ui.focus.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MultiWeekView;
import com.haibin.calendarview.b;

public class TickerWeekView extends MultiWeekView {

    private int circleRadius;

    public TickerWeekView(Context context) {
        super(context);
    }

    @Override
    protected void h() {
        // Same rounding as the month view: 103 gives 20, then 40.
        circleRadius = Math.min(q, p) / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }


    /**
     * 绘制描边圆圈
     */
    @Override
    protected void z(Canvas canvas, b calendar, int x, boolean hasScheme) {
        int cx = x + q / 2;
        // The vertical centre has no y term because these hooks take only x.
        int cy = p / 2;
        canvas.drawCircle(cx, cy, circleRadius, h);//绘制圆心
    }

    /**
     * 绘制选中范围的背景
     */
    @Override
    protected boolean A(Canvas canvas, b calendar, int x, boolean selected, boolean hasScheme, boolean isPast) {
        int cx = x + q / 2;
        int cy = p / 2;

        // Each band is 2 * circleRadius tall. hasScheme with isPast fills the full cell width.
        // hasScheme alone fills the left half and caps the right with a circle. isPast alone fills
        // the right half and caps the left. With neither flag, only the circle is drawn.
        // Rectangles reaching a cell edge make neighbouring cells join into one rounded band.
        if (hasScheme) {
            if (isPast) {
                int top = cy - circleRadius;
                int bottom = cy + circleRadius;
                int left = x;
                int right = x + q;
                //选中
                canvas.drawRect(left, top, right, bottom, i);
            } else {
                //选中
                int top = cy - circleRadius;
                int bottom = cy + circleRadius;
                int left = x;
                int right = cx;
                canvas.drawRect(left, top, right, bottom, i);
                canvas.drawCircle(cx, cy, circleRadius, i);
            }
        } else {
            if (isPast) {
                int top = cy - circleRadius;
                int bottom = cy + circleRadius;
                int left = cx;
                int right = x + q;
                //选中
                canvas.drawRect(left, top, right, bottom, i);
            }
            canvas.drawCircle(cx, cy, circleRadius, i);//绘制圆心
        }
        // Returns false in every branch.
        return false;
    }

    @Override
    protected void B(Canvas canvas, b calendar, int x, boolean hasScheme, boolean isSelected) {
        // The baseline uses r alone, with no row offset.
        float baselineY = r;
        int cx = x + q / 2;
        boolean isInRange = d(calendar);
        boolean isDisable = !f(calendar);
        // Paint choice matches the month view, but without the fake-bold reset.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.t()), cx, baselineY, k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.t()), cx, baselineY,
                    calendar.A0() ? l :
                            calendar.C0() && isInRange && isDisable ?
                                    j : c);
        } else {
            canvas.drawText(String.valueOf(calendar.t()), cx, baselineY,
                    calendar.A0() ? l : calendar.C0() && isInRange && isDisable ? b : c);
        }
    }
}
