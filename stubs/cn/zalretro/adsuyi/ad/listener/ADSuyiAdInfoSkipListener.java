// Stand-in for the ADSuyi ad SDK's ADSuyiAdInfoSkipListener (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.ad.listener;

/**
 * The listener of an ad that can be skipped.
 */
public interface ADSuyiAdInfoSkipListener<T> extends ADSuyiAdInfoListener<T> {
    void onAdSkip(T adInfo);
}
