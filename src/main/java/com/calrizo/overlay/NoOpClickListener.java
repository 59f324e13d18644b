/*
 * Click listener whose single-click callback has an empty body, so clicks on its view have no
 * effect.
 */
package com.calrizo.overlay;

import android.view.View;

import com.calrizo.click.DebouncedClickListener;

class NoOpClickListener extends DebouncedClickListener {
    final AdActionController controller;

    NoOpClickListener(AdActionController controller) {
        this.controller = controller;
    }

    @Override
    public void onSingleClick(View v) {
    }
}
