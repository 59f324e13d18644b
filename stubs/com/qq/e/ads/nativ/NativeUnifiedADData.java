// Stand-in for GDT's (Tencent's ad SDK) NativeUnifiedADData (no registry here serves it), written from the project's callers.
// No GDT ad loads here, so none of these exists at run time.
// A stand-in, not the library.
package com.qq.e.ads.nativ;

import java.util.Map;

/**
 * A loaded GDT native ad, which takes the outcome of a price bid.
 */
public interface NativeUnifiedADData {
    void sendWinNotification(Map<String, Object> extras);

    void sendLossNotification(Map<String, Object> extras);
}
