/*
 * Uploads local files into one bucket as resumable multipart uploads. The manager holds only the
 * OSS client, bucket and part size that all uploads share. Each asyncUpload call builds a fresh
 * request and task, starts the task on its own thread and returns it, so afterwards the caller
 * controls it only through pause and resume.
 */
package com.briverex.ticker.api.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

/**
 * Starts resumable multipart uploads into one bucket, in parts of partSize bytes.
 */
public class MultiPartUploadManager {
    private final OSS oss;
    private final String bucket;
    private final int partSize;

    public MultiPartUploadManager(OSS oss, String bucket, int partSize) {
        this.oss = oss;
        this.bucket = bucket;
        this.partSize = partSize;
    }

    /**
     * Starts the upload at once; the task returned pauses and resumes it.
     */
    public PauseableUploadTask asyncUpload(String object, String localFile) {
        PauseableUploadRequest request = new PauseableUploadRequest(bucket, object, localFile, partSize);
        PauseableUploadTask task = new PauseableUploadTask(oss, request,
                new OSSCompletedCallback<PauseableUploadRequest, PauseableUploadResult>() {
                    @Override
                    public void onSuccess(PauseableUploadRequest request, PauseableUploadResult result) {
                        Log.d("MultiPartUpload", "Success " + result.getObjectKey());
                    }

                    @Override
                    public void onFailure(PauseableUploadRequest request, ClientException clientException,
                                          ServiceException serviceException) {
                        // PauseableUploadTask passes exactly one non-null error, and this logs it;
                        // the callback only logs, so nothing else learns of a failure.
                        Log.w("MultiPartUpload", "Failure " + request.getObject(),
                                clientException != null ? clientException : serviceException);
                    }
                });
        // resume() clears the pause flag and spawns the upload thread, so the upload is already
        // under way when the task is returned.
        task.resume();
        return task;
    }
}
