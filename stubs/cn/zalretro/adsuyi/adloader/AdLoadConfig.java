// Stand-in for the ADSuyi ad SDK's AdLoadConfig (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.adloader;

/**
 * What a load keeps for each ad it brought (see AdInfoHolder).
 */
public class AdLoadConfig {
}
