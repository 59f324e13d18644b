// Stand-in for the ADSuyi ad SDK's ADSuyiPosId (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.ad.data;

/**
 * An ad position of the app.
 */
public class ADSuyiPosId {
}
