// Stand-in for the Calrizo ad SDK's CalrizoAdInfoSkipListener (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.listener;

/**
 * The listener of an ad that can be skipped.
 */
public interface CalrizoAdInfoSkipListener<T> extends CalrizoAdInfoListener<T> {
    void onAdSkip(T adInfo);
}
