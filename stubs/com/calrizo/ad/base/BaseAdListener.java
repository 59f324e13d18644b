// Stand-in for the Calrizo ad SDK's BaseAdListener (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.base;

import com.calrizo.ad.error.CalrizoError;

/**
 * Told what happens to the ads of one load.
 */
public interface BaseAdListener<T> {
    void onAdExpose(T adInfo);

    void onAdClick(T adInfo);

    void onAdClose(T adInfo);

    /** No ad came, or it could not be loaded. */
    void onAdFailed(CalrizoError error);
}
