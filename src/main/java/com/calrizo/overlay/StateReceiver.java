/*
 * Passes each received intent to the controller's handleStateIntent. It does so only while
 * ActionDispatcher still returns an action for the controller's actionKey and actionValue;
 * otherwise the broadcast is ignored.
 */
package com.calrizo.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StateReceiver extends BroadcastReceiver {
    final AdActionController controller;

    StateReceiver(AdActionController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (com.calrizo.core.action.ActionDispatcher.getInstance().getAction(controller.actionKey, controller.actionValue) != null) {
            controller.handleStateIntent(intent);
        }
    }
}
