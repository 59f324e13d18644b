// Stand-in for the ADSuyi ad SDK's ADSuyiBidAdapterCallback (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.bid;

/**
 * Told how a platform's price bid went: its bidding ad, or the platform and the error.
 */
public interface ADSuyiBidAdapterCallback {
    void onSuccess(Object bidAd);

    void onFailed(String platform, String error);
}
