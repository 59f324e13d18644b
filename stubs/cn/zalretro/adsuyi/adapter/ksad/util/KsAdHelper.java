// Stand-in for the ADSuyi ad SDK's Kuaishou adapter's KsAdHelper (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.adapter.ksad.util;

import cn.zalretro.adsuyi.adapter.ksad.model.ad.KsAd;
import cn.zalretro.adsuyi.adapter.ksad.model.ad.KsFallbackAd;

/**
 * The Kuaishou platform's bidding rules. Bidding is not switched on here, so no fallback ad is offered.
 */
public class KsAdHelper {
    public static boolean isBiddingEnabled() {
        return false;
    }

    /** A fallback ad for [ad], or null when there is no ad. */
    public static KsFallbackAd createFallbackAd(KsAd ad) {
        return ad == null ? null : new KsFallbackAd(ad);
    }
}
