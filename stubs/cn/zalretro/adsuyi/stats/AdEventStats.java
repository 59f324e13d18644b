// Stand-in for the ADSuyi ad SDK's AdEventStats (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package cn.zalretro.adsuyi.stats;

import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

/**
 * Reports what happened to the ads of a position (exposed, clicked, closed...); no ad service is rebuilt, so the
 * report goes to the log only.
 */
public class AdEventStats {
    public static void report(String event, String posId, int count, Object platformPosIdInfo, Object reportParam,
                              String requestId) {
        reportWithExtra(event, posId, count, platformPosIdInfo, reportParam, requestId, null);
    }

    public static void reportWithExtra(String event, String posId, int count, Object platformPosIdInfo,
                                       Object reportParam, String requestId, Object reportExtra) {
        ADSuyiLogUtil.d("event " + event + " of " + posId + " (" + count + "), request " + requestId);
    }
}
