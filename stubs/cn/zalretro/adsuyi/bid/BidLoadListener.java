// Stand-in for the ADSuyi ad SDK's BidLoadListener (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.bid;

/**
 * Told when the price bids of a load are over.
 */
public interface BidLoadListener {
    void onBidFinished();

    void onAllBidFailed();
}
