// Stand-in for the Calrizo ad SDK's WebLoader (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.web;

import android.content.Context;

import com.calrizo.core.tracking.TrackingHelper;

/**
 * Loads an ad's page for its activity and hands on the downloads it starts.
 */
public class WebLoader {
    /** Tells the page's address and takes its downloads. */
    public interface Listener {
        String getWebUrl();

        void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

        void checkStartDownload(String downloadUrl, boolean interruptFlag);
    }

    private final Context context;
    private final TrackingHelper trackingHelper;
    private String adKey;
    private Listener listener;

    public WebLoader(Context context, TrackingHelper trackingHelper) {
        this.context = context;
        this.trackingHelper = trackingHelper;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
