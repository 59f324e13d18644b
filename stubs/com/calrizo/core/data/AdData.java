// Stand-in for the Calrizo ad SDK's AdData (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.core.data;

/**
 * The data of one ad the service answered with.
 */
public class AdData {
}
