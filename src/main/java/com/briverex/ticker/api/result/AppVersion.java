package com.briverex.ticker.api.result;

/**
 * A released version of the app: its code and name, what changed, and where to download it.
 */
public class AppVersion {
    private long versionCode;
    private String versionName;
    private String updateLog;
    private String fileUrl;

    public long getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
