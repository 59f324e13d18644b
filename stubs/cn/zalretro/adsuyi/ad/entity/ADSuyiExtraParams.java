// Stand-in for the ADSuyi ad SDK's ADSuyiExtraParams (its core is not in the first commit and no registry serves it).
// A stand-in, not the library.
package cn.zalretro.adsuyi.ad.entity;

/**
 * Options of an ad request, made with its Builder.
 */
public class ADSuyiExtraParams {
    private final ADSuyiAdSize adSize;
    private final boolean nativeAdPlayWithMute;

    private ADSuyiExtraParams(Builder builder) {
        adSize = builder.adSize;
        nativeAdPlayWithMute = builder.nativeAdPlayWithMute;
    }

    public static class Builder {
        private ADSuyiAdSize adSize;
        private boolean nativeAdPlayWithMute;

        /** The size the ad is asked for. */
        public Builder adSize(ADSuyiAdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        /** Whether a self-rendered ad's video plays muted. */
        public Builder nativeAdPlayWithMute(boolean mute) {
            this.nativeAdPlayWithMute = mute;
            return this;
        }

        public ADSuyiExtraParams build() {
            return new ADSuyiExtraParams(this);
        }
    }
}
