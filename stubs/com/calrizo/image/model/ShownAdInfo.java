// Stand-in for the Calrizo ad SDK's ShownAdInfo (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.image.model;

import com.calrizo.image.loader.AdInfoState;

/**
 * The state of an ad that can be skipped: whether its skip was handled.
 */
public class ShownAdInfo extends AdInfoState {
    private boolean skipHandled;

    public boolean isSkipHandled() {
        return skipHandled;
    }

    public void setSkipHandled(boolean skipHandled) {
        this.skipHandled = skipHandled;
    }
}
