// Stand-in for the Calrizo ad SDK's BaseAdInfo (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.base;

/**
 * One loaded ad.
 */
public class BaseAdInfo {
}
