// Stand-in for the ADSuyi ad SDK's NativeAdAdapter (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.adapter.gdt.info;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInnerNoticeAdListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT native ad as an ADSuyi ad.
 */
public class NativeAdAdapter implements ADSuyiAdInfo {
    private final String platformPosId;
    private NativeUnifiedADData adapterAdInfo;
    private ADSuyiInnerNoticeAdListener adListener;

    public NativeAdAdapter(String platformPosId) {
        this.platformPosId = platformPosId;
    }

    public void setAdapterAdInfo(NativeUnifiedADData adapterAdInfo) {
        this.adapterAdInfo = adapterAdInfo;
    }

    public void setAdListener(ADSuyiInnerNoticeAdListener adListener) {
        this.adListener = adListener;
    }
}
