/*
 * Mutable holder of one background with plain getters and setters. Nothing here ties the fields
 * together, so callers decide which fields matter for a local item and keep downloadProgress in
 * step with any download.
 */
package com.briverex.ticker.api.result;

import com.briverex.ticker.api.result.enums.MediaRatio;
import com.briverex.ticker.api.result.enums.MediaType;

/**
 * A background picture or video: from the server (url, cover, ratio, whether premium or an ad unlocks it) or a
 * local file; downloadProgress is -1 while it is not downloading.
 */
public class Media {
    private String url;
    private String coverUrl;
    private String fileName;
    private MediaType type;
    private MediaRatio ratio;
    /**
     * Boxed and starting at false, so an item is free unless told otherwise; the setter accepts
     * null, which then stays null instead of falling back to false.
     */
    private Boolean premiumRequired = false;
    private Boolean adRequired = false;
    private int downloadProgress = -1;
    /**
     * False by default, so an item counts as coming from the server until setLocal(true) is
     * called.
     */
    private boolean local;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public MediaType getType() {
        return type;
    }

    public void setType(MediaType type) {
        this.type = type;
    }

    public MediaRatio getRatio() {
        return ratio;
    }

    public void setRatio(MediaRatio ratio) {
        this.ratio = ratio;
    }

    public Boolean getPremiumRequired() {
        return premiumRequired;
    }

    public void setPremiumRequired(Boolean premiumRequired) {
        this.premiumRequired = premiumRequired;
    }

    public Boolean getAdRequired() {
        return adRequired;
    }

    public void setAdRequired(Boolean adRequired) {
        this.adRequired = adRequired;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }
}
