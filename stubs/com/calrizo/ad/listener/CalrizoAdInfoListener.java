// Stand-in for the Calrizo ad SDK's CalrizoAdInfoListener (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.listener;

import com.calrizo.ad.base.BaseAdListener;

/**
 * The listener of a load that brings one ad.
 */
public interface CalrizoAdInfoListener<T> extends BaseAdListener<T> {
    void onAdReceive(T adInfo);
}
