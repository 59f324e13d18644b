package com.briverex.ticker.ui.lockscreen;

import android.view.View;

import com.yuyakaido.android.cardstackview.b;
import com.yuyakaido.android.cardstackview.c_2;

/**
 * Every callback is empty, so subclasses override only the ones they need.
 */
public abstract class CardStackListenerAdapter implements b {

    @Override
    public void a(c_2 direction) {

    }

    @Override
    public void b(c_2 direction, float ratio) {

    }

    @Override
    public void c(View view, int position) {

    }

    @Override
    public void d() {

    }

    @Override
    public void e(View view, int position) {

    }

    @Override
    public void f() {

    }
}
