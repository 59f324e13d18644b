// Stand-in for the ADSuyi ad SDK's ADSuyiPlatformPosId (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.ad.data;

/**
 * A position of one ad platform that fills an app's position; a bid one takes part in price bidding.
 */
public class ADSuyiPlatformPosId {
    private final String platform;
    private final String platformPosId;
    private final boolean bidType;

    public ADSuyiPlatformPosId(String platform, String platformPosId, boolean bidType) {
        this.platform = platform;
        this.platformPosId = platformPosId;
        this.bidType = bidType;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatformPosId() {
        return platformPosId;
    }

    public boolean isBidType() {
        return bidType;
    }
}
