// Stand-in for the Calrizo ad SDK's TrackingHelper (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.core.tracking;

/**
 * Reports what happens on an ad's page for its channel; no ad service is rebuilt, so nothing is reported.
 */
public class TrackingHelper {
    private String channel;

    public TrackingHelper(String channel) {
        this.channel = channel;
    }

    public void release() {
        channel = null;
    }
}
