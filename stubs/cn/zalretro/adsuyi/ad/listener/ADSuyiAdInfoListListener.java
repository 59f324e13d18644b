// Stand-in for the ADSuyi ad SDK's ADSuyiAdInfoListListener (its core is not in the first commit and no registry
// serves it). A stand-in, not the library.
package cn.zalretro.adsuyi.ad.listener;

import java.util.List;

/**
 * The listener of a load that brings a list of ads.
 */
public interface ADSuyiAdInfoListListener<T> extends ADSuyiAdListener<T> {
    void onAdReceive(List<T> adInfoList);
}
