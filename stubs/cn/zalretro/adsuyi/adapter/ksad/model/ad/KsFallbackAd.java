// Stand-in for the ADSuyi ad SDK's Kuaishou adapter's KsFallbackAd (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.adapter.ksad.model.ad;

/**
 * A Kuaishou ad without a price, offered in a bid as a fallback.
 */
public class KsFallbackAd {
    private final KsAd ad;

    public KsFallbackAd(KsAd ad) {
        this.ad = ad;
    }
}
