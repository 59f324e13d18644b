// Stand-in for the Calrizo ad SDK's AdRequestResult (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.image.model;

import java.util.List;

/**
 * The spec of an app's position: its id, its platforms' positions in order, how it is shown, whether it is on.
 */
public class AdRequestResult {
    private final String posId;
    private final List<AdInfoWrapper> adInfoList;
    private final int displayType;
    private final boolean enabled;

    public AdRequestResult(String posId, List<AdInfoWrapper> adInfoList, int displayType, boolean enabled) {
        this.posId = posId;
        this.adInfoList = adInfoList;
        this.displayType = displayType;
        this.enabled = enabled;
    }

    public String getPosId() {
        return posId;
    }

    public List<AdInfoWrapper> getAdInfoList() {
        return adInfoList;
    }

    public int getDisplayType() {
        return displayType;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
