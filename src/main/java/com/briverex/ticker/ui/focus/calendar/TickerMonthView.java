package com.briverex.ticker.ui.focus.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MultiMonthView;
import com.haibin.calendarview.b;

public class TickerMonthView extends MultiMonthView {


    private int circleRadius;

    public TickerMonthView(Context context) {
        super(context);
    }

    @Override
    protected void h() {
        // Integer division happens before doubling, so 103 gives 103 / 5 = 20, then 40.
        circleRadius = Math.min(q, p) / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
        i.setColor(-15275);
    }

    /**
     * Draws nothing for this hook.
     */
    @Override
    protected void z(Canvas canvas, b calendar, int x, int y, boolean hasScheme) {
    }

    @Override
    protected void B(Canvas canvas, b calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + r;
        int cx = x + q / 2;
        boolean isInRange = d(calendar);
        boolean isDisable = !f(calendar);
        // Fake bold is cleared on all four paints before every cell, so no earlier setting carries
        // into this text.
        k.setFakeBoldText(false);
        j.setFakeBoldText(false);
        c.setFakeBoldText(false);
        b.setFakeBoldText(false);
        // Selected cells always use k. Otherwise A0() picks l, and C0() with an in-range disabled
        // day picks j or b depending on hasScheme; anything else gets c.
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

    @Override
    protected boolean A(Canvas canvas, b calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isInRange) {
        // The centre includes the y offset, which the week view's hooks do not receive. Returns
        // false in every case.
        int cx = x + q / 2;
        int cy = y + p / 2;
        canvas.drawCircle(cx, cy, circleRadius, i);//绘制圆心
        return false;
    }
}
