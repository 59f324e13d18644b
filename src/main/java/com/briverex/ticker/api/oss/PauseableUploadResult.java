/*
 * Wraps a finished multipart upload result. It copies the bucket, key, ETag, location, request id,
 * headers and status code into a new object of this subtype.
 */
package com.briverex.ticker.api.oss;

import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;

public class PauseableUploadResult extends CompleteMultipartUploadResult {
   public PauseableUploadResult(CompleteMultipartUploadResult result){
       setBucketName(result.getBucketName());
       setObjectKey(result.getObjectKey());
       setETag(result.getETag());
       setLocation(result.getLocation());
       setRequestId(result.getRequestId());
       setResponseHeader(result.getResponseHeader());
       setStatusCode(result.getStatusCode());
   }
}
