// Stand-in for the Calrizo ad SDK's IAdmApiAd (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.api.iinterface;

/**
 * The ad API a plugin brings.
 */
public interface IAdmApiAd {
    void init(boolean flag);
}
