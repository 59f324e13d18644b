// Stand-in for the ADSuyi ad SDK's ADSuyiAdInfoListener (its core is not in the first commit and no registry serves
// it). A stand-in, not the library.
package cn.zalretro.adsuyi.ad.listener;

/**
 * The listener of a load that brings one ad.
 */
public interface ADSuyiAdInfoListener<T> extends ADSuyiAdListener<T> {
    void onAdReceive(T adInfo);
}
