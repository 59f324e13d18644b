// Stand-in for the ADSuyi ad SDK's ADSuyiFullScreenVodAdapter (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.adapter.gdt.loader;

import cn.zalretro.adsuyi.ad.data.ADSuyiFullScreenVodAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;

/**
 * GDT's full-screen video as an ADSuyi ad: its listener and the ad it tells about.
 */
public class ADSuyiFullScreenVodAdapter {
    ADSuyiFullScreenVodAdInfo ad;
    private ADSuyiFullScreenVodAdListener adListener;

    public ADSuyiFullScreenVodAdListener getAdListener() {
        return adListener;
    }
}
