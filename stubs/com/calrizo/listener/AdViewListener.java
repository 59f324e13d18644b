// Stand-in for the Calrizo ad SDK's AdViewListener (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.listener;

/**
 * Told whether an ad's picture loaded.
 */
public abstract class AdViewListener {
    public abstract void onSuccess();

    public abstract void onError();
}
