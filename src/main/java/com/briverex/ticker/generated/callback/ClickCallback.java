/*
 * Turns a View click into a call on its listener, passing the view id fixed at construction along
 * with the clicked view, so one listener can serve several views.
 */
package com.briverex.ticker.generated.callback;

public final class ClickCallback implements android.view.View.OnClickListener {
    final ClickCallbackListener listener;
    final int viewId;

    public ClickCallback(ClickCallbackListener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onClick(android.view.View v) {
        listener.onViewClicked(viewId, v);
    }

    public interface ClickCallbackListener {
        void onViewClicked(int viewId, android.view.View view);
    }
}
