// Stand-in for the ADSuyi ad SDK's AdInfoHolder (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.holder;

import cn.zalretro.adsuyi.adloader.AdLoadConfig;

/**
 * The state kept for one loaded ad: whether it was closed.
 */
public class AdInfoHolder extends AdLoadConfig {
    private boolean closed;

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }
}
