// Stand-in for the ADSuyi ad SDK's CalrizoBaseAdapter (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.adapter.calrizo.adapter;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;

/**
 * The base of the Calrizo platform's adapters: an ad of position [platformPosId] wrapping the platform's ad info
 * and telling the app's listener.
 */
public abstract class CalrizoBaseAdapter<L, I> implements ADSuyiAdInfo {
    private final String platformPosId;
    private L adListener;
    private I adapterAdInfo;
    private boolean released;

    public CalrizoBaseAdapter(String platformPosId) {
        this.platformPosId = platformPosId;
    }

    public L getAdListener() {
        return adListener;
    }

    public I getAdapterAdInfo() {
        return adapterAdInfo;
    }

    public void setAdapterAdInfo(I adapterAdInfo) {
        this.adapterAdInfo = adapterAdInfo;
    }

    public boolean isReleased() {
        return released;
    }

    /** Lets go of the listener; the ad shows no more. */
    public void releaseAdapter() {
        released = true;
        adListener = null;
    }
}
