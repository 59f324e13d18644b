/*
 * Handler bound to the given looper. For a message whose what is 2, it calls the detector's shake
 * listener if one is set, and every message is then passed to the base Handler.
 */
package com.calrizo.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

 class ShakeHandler extends Handler {
   final ShakeView detector;

    ShakeHandler(ShakeView detector, Looper looper) {
        super(looper);
        this.detector = detector;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2 && this.detector.shakeListener != null) {
            this.detector.shakeListener.onShake();
        }

        super.handleMessage(msg);
    }
}
