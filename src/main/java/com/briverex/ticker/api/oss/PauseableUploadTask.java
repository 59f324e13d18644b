/*
 * Runs one file's multipart upload on a background thread in steps that can stop between parts.
 * The first run opens a single progress-reporting stream over the file and starts the upload. Each
 * loop pass then reads the next part, sends it and records its ETag, and the pause flag is checked
 * only between parts. The upload id, stream, remaining count, pending part and ETag list stay on
 * the task, so a later resume carries on where the last run stopped.
 */
package com.briverex.ticker.api.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.PartETag;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One multipart upload on its own thread. pause() stops it after the part being sent; resume()
 * goes on with the next part of the same upload.
 */
public class PauseableUploadTask {
    private final OSS oss;
    private final PauseableUploadRequest request;
    private final OSSCompletedCallback<PauseableUploadRequest, PauseableUploadResult> callback;

    /**
     * One entry per part the server accepts; its size gives the next part number, and the whole
     * list is sent to complete the upload.
     */
    private final List<PartETag> partETags = new ArrayList<>();
    private String uploadId;
    private InputStream input;
    private long remaining;
    /**
     * Holds bytes read from the file but not yet accepted; it is kept after a failure or pause, so
     * the next run resends them under the same part number instead of reading on.
     */
    private byte[] pendingPart;
    /**
     * Volatile because the caller's thread writes it and the upload thread reads it.
     */
    private volatile boolean paused;

    public PauseableUploadTask(OSS oss, PauseableUploadRequest request,
                               OSSCompletedCallback<PauseableUploadRequest, PauseableUploadResult> callback) {
        this.oss = oss;
        this.request = request;
        this.callback = callback;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        // Each resume starts a new thread, but upload is synchronized on the task, so overlapping
        // runs queue rather than interleave.
        new Thread(this::upload).start();
    }

    private synchronized void upload() {
        try {
            if (uploadId == null) {
                File file = new File(request.getLocalFile());
                remaining = file.length();
                // one stream over the whole file, so progress counts from its first byte to its last
                input = new ProgressInputStream(new FileInputStream(file), new OSSProgressCallback<PauseableUploadRequest>() {
                    @Override
                    public void onProgress(PauseableUploadRequest ignored, long currentSize, long totalSize) {
                        if (request.getProgressCallback() != null)
                            request.getProgressCallback().onProgress(request, currentSize, totalSize);
                    }
                }, remaining);
                uploadId = oss.initMultipartUpload(new InitiateMultipartUploadRequest(request.getBucket(),
                        request.getObject())).getUploadId();
            }
            while ((remaining > 0 || pendingPart != null) && !paused) {
                byte[] part = pendingPart;
                if (part == null) {
                    // With a part size of 100 and a 250-byte file, the parts are 100, 100 and 50
                    // bytes, numbered 1, 2 and 3.
                    part = new byte[(int) Math.min(request.getPartSize(), remaining)];
                    for (int i = 0; i < part.length; i++) part[i] = (byte) input.read();
                    remaining -= part.length;
                    pendingPart = part;
                }
                int partNumber = partETags.size() + 1;
                UploadPartRequest uploadPart = new UploadPartRequest(request.getBucket(), request.getObject(),
                        uploadId, partNumber);
                uploadPart.setPartContent(part);
                partETags.add(new PartETag(partNumber, oss.uploadPart(uploadPart).getETag()));
                pendingPart = null;
            }
            // input is set to null on completion, so a run after the upload has completed does
            // nothing; a zero-length file reaches here at once and completes with no parts.
            if (remaining == 0 && pendingPart == null && input != null) {
                input.close();
                PauseableUploadResult result = new PauseableUploadResult(oss.completeMultipartUpload(
                        new CompleteMultipartUploadRequest(request.getBucket(), request.getObject(), uploadId, partETags)));
                input = null;
                callback.onSuccess(request, result);
            }
        } catch (IOException e) {
            callback.onFailure(request, new ClientException(e), null);
        } catch (ClientException e) {
            callback.onFailure(request, e, null);
        } catch (ServiceException e) {
            callback.onFailure(request, null, e);
        }
    }
}
