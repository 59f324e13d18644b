/*
 * Wraps a stream and reports read progress to an OSS progress callback. Only the single-byte read
 * is overridden, and the inherited bulk reads of InputStream call it once per byte, so those bytes
 * are counted too.
 */
package com.briverex.ticker.api.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import java.io.IOException;
import java.io.InputStream;

public class ProgressInputStream extends InputStream {

    private OSSProgressCallback progressCallback;
    private InputStream stream;

    private long totalSize;
    private long currentSize = 0;
    /**
     * Number of bytes between reports: 1 unless the total exceeds 100, otherwise total / 100. For
     * example, 10,000 bytes report every 100 bytes.
     */
    private long step = 1;

    public ProgressInputStream(InputStream stream, OSSProgressCallback callback, long total) {
        this.stream = stream;
        this.progressCallback = callback;
        this.totalSize = total;

        // report progress roughly once per percent
        if (totalSize > 100)
            step = totalSize / 100;
    }

    @Override
    public int read() throws IOException {
        int result = stream.read();
        ++currentSize;
        // Reports on each multiple of step and on the last byte. With a total of 251 the step is
        // 2, and byte 251 still fires through the equality check. The request argument passed to
        // the callback is always null.
        if (currentSize % step == 0 || currentSize == totalSize)
            this.progressCallback.onProgress(null, currentSize, totalSize);

        return result;
    }
}
