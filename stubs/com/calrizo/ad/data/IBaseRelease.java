// Stand-in for the Calrizo ad SDK's IBaseRelease (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.data;

/**
 * Something that lets go of what it holds.
 */
public interface IBaseRelease {
    void release();
}
