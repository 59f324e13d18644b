// Stand-in for the Calrizo ad SDK's RequestReporter (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.image.request;

import com.calrizo.utils.CalrizoLogUtil;

/**
 * Reports a request of an app's position. No ad service is rebuilt, so the report goes to the log only.
 */
public class RequestReporter {
    public static void report(String event, String posId, int count, String sessionId) {
        CalrizoLogUtil.d("request " + event + " of " + posId + " (" + count + "), session " + sessionId);
    }
}
