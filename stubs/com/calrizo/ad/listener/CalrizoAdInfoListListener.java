// Stand-in for the Calrizo ad SDK's CalrizoAdInfoListListener (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.listener;

import com.calrizo.ad.base.BaseAdListener;

import java.util.List;

/**
 * The listener of a load that brings a list of ads.
 */
public interface CalrizoAdInfoListListener<T> extends BaseAdListener<T> {
    void onAdReceive(List<T> adInfoList);
}
