/*
 * Receives native ad load results from the SDK and hands them to an ADSuyiInnerNoticeAdListener
 * through the base loader.
 */
package cn.zalretro.adsuyi.adapter.gdt.loader;

import cn.zalretro.adsuyi.ad.listener.ADSuyiInnerNoticeAdListener;
import cn.zalretro.adsuyi.adapter.gdt.info.NativeAdAdapter;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 描述: 广点通原生广告加载器
 */
public class NativeAdLoader extends BaseAdLoader<ADSuyiInnerNoticeAdListener> implements NativeADUnifiedListener {

    public NativeAdLoader(String platformPosId, ADSuyiInnerNoticeAdListener adSuyiAdapterAdListener) {
        super(platformPosId, adSuyiAdapterAdListener);
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // Without a listener there is nobody to notify, and an empty result sends neither a ready
        // nor a failure callback.
        if (getAdListener() == null || list.isEmpty()) {
            return;
        }

        // 只取第一个广告
        NativeUnifiedADData nativeUnifiedADData = list.get(0);
        // The wrapper gets the position id, the SDK data and the listener before any callback
        // fires, and receive is reported before ready.
        NativeAdAdapter nativeAdAdapter = new NativeAdAdapter(getPlatformPosId());
        nativeAdAdapter.setAdapterAdInfo(nativeUnifiedADData);
        nativeAdAdapter.setAdListener(getAdListener());
        getAdListener().onAdReceive(nativeAdAdapter);
        getAdListener().onAdReady(nativeAdAdapter);
    }

    @Override
    public void onNoAD(AdError adError) {
        // No-ad results go through the base loader's failure path with the SDK's code and message.
        onAdFailed(adError.getErrorCode(), adError.getErrorMsg());
    }
}
