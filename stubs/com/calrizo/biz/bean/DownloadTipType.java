// Stand-in for the Calrizo ad SDK's DownloadTipType (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.biz.bean;

/**
 * How a download from an ad's page starts: here never by itself, the user starts it from the panel.
 */
public class DownloadTipType {
    public static boolean notAutoStartDownload() {
        return true;
    }
}
