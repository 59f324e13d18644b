// Stand-in for the ADSuyi ad SDK's AdRequestStats (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.stats;

import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

/**
 * Reports how a request of a position went; no ad service is rebuilt, so the report goes to the log only.
 */
public class AdRequestStats {
    public static void report(String result, String posId, int count, Object platformPosIdInfo, String requestId,
                              Object reportExtra) {
        ADSuyiLogUtil.d("request " + requestId + " of " + posId + ": " + result + " (" + count + ")");
    }
}
