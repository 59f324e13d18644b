/*
 * Read-only holder of one release: it has getters but no setters or constructor arguments, so its
 * four fields are filled only by whatever writes fields directly.
 */
package com.briverex.ticker.api.result;

/**
 * A released version of the app: its code and name, what changed, and where to download it.
 */
public class AppVersion {
    private int versionCode;
    private String versionName;
    private String updateLog;
    private String fileUrl;

    public int getVersionCode() {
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
