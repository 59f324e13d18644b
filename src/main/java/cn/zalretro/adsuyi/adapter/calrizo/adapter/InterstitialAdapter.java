/*
 * Wraps a Calrizo interstitial ad info in the ADSuyi interstitial interface. showInterstitial runs
 * a fixed chain of guards and displays the ad at most once per adapter, and expiry comes from the
 * ad info's isOvertime.
 */
package cn.zalretro.adsuyi.adapter.calrizo.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

import com.calrizo.ad.bean.InterstitialAdInfo;

public class InterstitialAdapter extends CalrizoBaseAdapter<ADSuyiInterstitialAdListener, InterstitialAdInfo> implements ADSuyiInterstitialAdInfo {

    private boolean shown;

    public InterstitialAdapter(String platformPosId) {
        super(platformPosId);
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        setAdapterAdInfo(null);
    }

    @Override
    public void showInterstitial(@NonNull Activity activity) {
        if (activity == null || isReleased()) {
            return;
        }
        if (!isReady()) {
            return;
        }
        // This must stay ahead of the hasExpired check, because that check dereferences the ad
        // info with no null test of its own.
        if (getAdapterAdInfo() == null) {
            return;
        }
        if (hasShown() || hasExpired()) {
            return;
        }
        // The flag is set before the SDK call, so a repeated call stops at hasShown even if the
        // display throws.
        shown = true;
        this.getAdapterAdInfo().showInterstitial(activity);
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean hasExpired() {
        return getAdapterAdInfo().isOvertime();
    }

    @Override
    public boolean isReady() {
       return true;
    }
}
