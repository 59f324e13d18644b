// Stand-in for the Calrizo ad SDK's NativeAdHolder (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.image.holder;

import com.calrizo.image.loader.AdInfoState;

/**
 * The state of a native ad: whether drawing it failed.
 */
public class NativeAdHolder extends AdInfoState {
    private boolean renderFailed;

    public boolean isRenderFailed() {
        return renderFailed;
    }

    public void setRenderFailed(boolean renderFailed) {
        this.renderFailed = renderFailed;
    }
}
