// Stand-in for the Calrizo ad SDK's NativeExpressAdListener (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.ad.listener;

import com.calrizo.ad.bean.NativeExpressAdInfo;
import com.calrizo.ad.error.CalrizoError;

/**
 * Told what happens to native (express) ads.
 */
public interface NativeExpressAdListener extends CalrizoAdInfoListListener<NativeExpressAdInfo> {
    void onRenderFailed(NativeExpressAdInfo adInfo, CalrizoError error);
}
