/*
 * Request object holding what a pausable multipart upload needs: bucket, object key, local file
 * path and part size, plus an optional progress callback typed to this request. The constructor
 * sets every field except the callback. All fields stay writable through setters, so a caller can
 * change any value between creating the request and using it.
 */
package com.briverex.ticker.api.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;

public class PauseableUploadRequest extends OSSRequest {
    /**
     * The Bucket name.
     */
    private String bucket;

    /**
     * The Object name.
     */
    private String object;

    /**
     * The file waiting for upload.
     */
    private String localFile;

    /**
     * The Part size.
     */
    private int partSize;

    /**
     * Null until setProgressCallback is called; nothing in this class supplies a default.
     */
    private OSSProgressCallback<PauseableUploadRequest> progressCallback;

    public PauseableUploadRequest(String bucket, String object, String localFile, int partSize) {
        this.bucket = bucket;
        this.object = object;
        this.localFile = localFile;
        this.partSize = partSize;
    }

    public String getBucket() {
        return bucket;
    }

    public String getLocalFile() {
        return localFile;
    }

    public String getObject() {
        return object;
    }

    public int getPartSize() {
        return partSize;
    }

    public OSSProgressCallback<PauseableUploadRequest> getProgressCallback() {
        return progressCallback;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setPartSize(int partSize) {
        this.partSize = partSize;
    }

    public void setProgressCallback(OSSProgressCallback<PauseableUploadRequest> progressCallback) {
        this.progressCallback = progressCallback;
    }
}
