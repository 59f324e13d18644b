// Stand-in for the ADSuyi ad SDK's ADSuyiAdInfo (its core is not in the first commit and no registry serves it):
// the type of a loaded ad. A stand-in, not the library.
package cn.zalretro.adsuyi.ad.data;

/**
 * One loaded ad.
 */
public interface ADSuyiAdInfo {
}
