// Stand-in for GDT's (Tencent's ad SDK) NativeADUnifiedListener (no registry here serves it), written from the project's callers.
// A stand-in, not the library.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Told how a load of GDT native ads went.
 */
public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> list);

    void onNoAD(AdError adError);
}
