// Stand-in for the ADSuyi ad SDK's CalrizoAd (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.adapter.calrizo.adapter;

import cn.zalretro.adsuyi.ad.listener.ADSuyiAdInfoSkipListener;

/**
 * A Calrizo ad that can be skipped, with a listener for its clicks.
 */
public class CalrizoAd extends CalrizoBaseAdapter<ADSuyiAdInfoSkipListener<CalrizoAd>, Object> {
    /** Told of a click before the ad's listener. */
    ClickListener clickListener;

    public CalrizoAd(String platformPosId) {
        super(platformPosId);
    }

    public interface ClickListener {
        void onClick();
    }
}
