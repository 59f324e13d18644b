// Stand-in for the ADSuyi ad SDK's Kuaishou adapter's KsAd (its core is not in the first commit and no registry serves it), written from the project's callers.
// No Kuaishou ad loads here, so none of these exists at run time.
// A stand-in, not the library.
package cn.zalretro.adsuyi.adapter.ksad.model.ad;

/**
 * A loaded Kuaishou ad, with its price (eCPM, in cents; 0 when the platform gave none).
 */
public class KsAd {
    private final int ecpm;

    public KsAd(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }
}
