// Stand-in for the ADSuyi ad SDK's Kuaishou adapter's KsBidAd (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.adapter.ksad.model.ad;

/**
 * A Kuaishou ad that bids with its price.
 */
public class KsBidAd {
    private final KsAd ad;
    private final int price;

    public KsBidAd(KsAd ad, int price) {
        this.ad = ad;
        this.price = price;
    }
}
