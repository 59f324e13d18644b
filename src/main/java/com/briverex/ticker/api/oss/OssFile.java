/*
 * Plain holder for one file of an upload batch, with bare getters and setters and no checks; uuid
 * and url stay null until a caller sets them.
 */
package com.briverex.ticker.api.oss;

import java.io.File;

/**
 * One local file of an upload batch: the file, the uuid of what it belongs to, and the URL it
 * got once uploaded.
 */
public class OssFile {
    private File file;
    private String uuid;
    private String url;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
