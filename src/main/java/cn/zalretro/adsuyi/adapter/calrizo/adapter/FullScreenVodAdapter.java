/*
 * Wraps a Calrizo full-screen ad info in the ADSuyi full-screen video interface. showFullScreenVod
 * passes a fixed chain of guards before handing the ad to the SDK, and then records that in a
 * flag.
 */
package cn.zalretro.adsuyi.adapter.calrizo.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import cn.zalretro.adsuyi.ad.data.ADSuyiFullScreenVodAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;

import com.calrizo.ad.bean.FullScreenAdInfo;

public class FullScreenVodAdapter extends CalrizoBaseAdapter<ADSuyiFullScreenVodAdListener, FullScreenAdInfo> implements
        ADSuyiFullScreenVodAdInfo {

    /**
     * Set only after the SDK show call returns, and nothing shown here clears it.
     */
    private boolean shown;

    public FullScreenVodAdapter(String platformPosId) {
        super(platformPosId);
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // Clears the held ad info after the base release, so later show calls find nothing to
        // display.
        setAdapterAdInfo(null);
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean hasExpired() {
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void showFullScreenVod(@NonNull Activity activity) {
        if (activity == null || isReleased()) {
            return;
        }
        if (!isReady()) {
            return;
        }
        if (getAdapterAdInfo() == null) {
            return;
        }
        if (hasShown() || hasExpired()) {
            return;
        }
        getAdapterAdInfo().showFullScreenAd(activity);
        shown = true;
    }
}
