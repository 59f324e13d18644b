/*
 * A click listener that drops quick repeat taps on the same view id before calling the subclass's
 * onSingleClick. It also keeps a container ViewGroup through a plain getter and setter.
 */
package com.calrizo.click;

import android.view.View;
import android.view.ViewGroup;

import com.calrizo.image.loader.ViewClicker;

public abstract class DebouncedClickListener extends ViewClicker implements View.OnClickListener {
    private ViewGroup container;

    /**
     * One time and id are shared by every view this listener is set on.
     */
    private long lastClickTime = 0;
    private int lastClickId = 0;

    private void dispatchClick(View v, long curTime) {
        lastClickTime = curTime;
        onSingleClick(v);
    }

    @Override
    public void performClick(View v) {
        super.performClick(v);
    }

    @Override
    public final void onClick(View v) {
        long curTime = System.currentTimeMillis();
        int id = v.getId();

        // 当前 View 未曾点击过, 更新点击 View 的 id, 记录时间, 并执行点击事件
        if (lastClickId != id) {
            lastClickId = id;
            dispatchClick(v, curTime);
            return;
        }

        // 重复点击, 判断时间是否符合
        long offset = curTime - lastClickTime;
        // The check is strict: after a click dispatched at 1000 ms, a tap at 1150 is dropped and
        // one at 1151 passes. Dropped taps leave lastClickTime unchanged, so the window counts
        // from the last dispatched click.
        if (offset > 150) {
            dispatchClick(v, curTime);
        }
    }

    public abstract void onSingleClick(View view);

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }
}
