// Stand-in for the Calrizo ad SDK's AdReporter (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.image.request;

import com.calrizo.image.model.AdInfoWrapper;
import com.calrizo.utils.CalrizoLogUtil;

/**
 * Reports what happened to a platform's position (request, success, display, click, close, bid outcome). No ad
 * service is rebuilt, so the report goes to the log only.
 */
public class AdReporter {
    public static void report(String event, AdInfoWrapper info, int count, String sessionId) {
        CalrizoLogUtil.d("event " + event + " of " + (info == null ? "unknown" : info.getSource()) + " (" + count
                + "), session " + sessionId);
    }

    public static void report(String event, AdInfoWrapper info, int count, String sessionId, int losePrice, int winPrice) {
        report(event + " " + winPrice + "/" + losePrice, info, count, sessionId);
    }
}
