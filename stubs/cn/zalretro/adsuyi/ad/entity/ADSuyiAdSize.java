// Stand-in for the ADSuyi ad SDK's ADSuyiAdSize (its core is not in the first commit and no registry serves it).
// A stand-in, not the library.
package cn.zalretro.adsuyi.ad.entity;

/**
 * The size in pixels an ad is asked for; 0 leaves that side to the ad.
 */
public class ADSuyiAdSize {
    private final int width;
    private final int height;

    public ADSuyiAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
