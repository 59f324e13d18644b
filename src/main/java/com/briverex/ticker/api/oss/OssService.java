/*
 * Uploads local files to an OSS bucket in one of two ways: a single put with an optional server
 * callback, or a pausable multipart task through MultiPartUploadManager. Both constructors fix the
 * bucket and client that the multipart manager receives. The setters later change only what
 * asyncPutImage reads, because that method looks up bucket, oss and callbackAddress on each call.
 * Each upload entry point first rejects an empty object key or a local path that does not exist,
 * logging a warning and doing nothing more.
 */
package com.briverex.ticker.api.oss;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.briverex.ticker.api.result.Credentials;

import java.io.File;
import java.util.HashMap;

/***
 * OSS操作服务类
 */
public class OssService {
    private OSSCredentialProvider credentialProvider;
    private OSS oss;
    private String bucket;
    private String callbackAddress;

    /**
     * 256 * 1024 = 262144 bytes per part for multipart uploads.
     */
    private static final int partSize = 256 * 1024; //多分片上传的块大小
    private MultiPartUploadManager multiPartUploadManager;

    /**
     * Builds its own client from the token through STSGetter. The cast below works because the
     * client created here is an OSSClient.
     */
    public OssService(Context context, Credentials token, String endPoint, String bucketName) {
        credentialProvider = new STSGetter(context, token);
        ClientConfiguration conf = new ClientConfiguration();
        oss = new OSSClient(context, endPoint, credentialProvider, conf);
        bucket = bucketName;
        multiPartUploadManager = new MultiPartUploadManager((OSSClient) oss, bucket, partSize);
    }

    /**
     * Uses an existing client, so credentialProvider stays null on this path.
     */
    public OssService(OSS client, String bucketName) {
        oss = client;
        bucket = bucketName;
        multiPartUploadManager = new MultiPartUploadManager(oss, bucket, partSize);
    }

    /**
     * The multipart manager keeps the bucket string it received at construction, so this affects
     * only later asyncPutImage calls.
     */
    public void setBucketName(String bucketName) {
        bucket = bucketName;
    }

    /**
     * 设置回调地址
     *
     * @param callbackAddress 回调地址url
     */
    public void setCallbackAddress(String callbackAddress) {
        this.callbackAddress = callbackAddress;
    }

    /**
     * Like setBucketName, this changes the client asyncPutImage uses but not the one the multipart
     * manager holds.
     */
    public void setOss(OSS client) {
        oss = client;
    }

    /**
     * 异步断点上传图片
     *
     * @param imageObjectKey     服务器上资源名
     * @param localPath          本地图库里的地址
     */
    public PauseableUploadTask asyncMultiPartUpload(String imageObjectKey,
                                                    String localPath) {
        /*无效请求*/
        if (imageObjectKey.equals("")) {
            Log.w("AsyncMultiPartUpload", "ObjectNull");
            return null;
        }
        // Null is returned here as well as for an empty key, so callers must check the returned
        // task before using it.
        if (!new File(localPath).exists()) {
            Log.w("AsyncMultiPartUpload", "FileNotExist");
            Log.w("LocalFile", localPath);
            return null;
        }

        Log.d("MultiPartUpload", localPath);

        PauseableUploadTask task = multiPartUploadManager.asyncUpload(imageObjectKey, localPath);
        return task;
    }

    /**
     * 异步上传图片
     *
     * @param imageObjectKey 服务器上资源名
     * @param localPath      本地图库里的地址
     * @param uploadCallback 上传任务回调
     */
    public void asyncPutImage(String imageObjectKey,
                              String localPath,
                              HashMap<String, String> callbackVars, OSSCompletedCallback<PutObjectRequest,
            PutObjectResult> uploadCallback) {
        // Makes the object public-read through the ACL header, then delegates to the overload.
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setHeader("x-oss-object-acl", "public-read");
        this.asyncPutImage(imageObjectKey, localPath, metadata, callbackVars, uploadCallback);
    }

    /**
     * 异步上传图片
     *
     * @param imageObjectKey 服务器上资源名
     * @param localPath      本地图库里的地址
     * @param metadata       metadata {@link ObjectMetadata}
     * @param uploadCallback 上传任务回调
     */
    public void asyncPutImage(String imageObjectKey,
                              String localPath,
                              ObjectMetadata metadata,
                              HashMap<String, String> callbackVars, OSSCompletedCallback<PutObjectRequest,
            PutObjectResult> uploadCallback) {
        // 无效请求
        if (imageObjectKey.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }
        if (!new File(localPath).exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", localPath);
            return;
        }
        // The bucket is read at this point, so a setBucketName made before this call decides where
        // the object goes.
        PutObjectRequest put = new PutObjectRequest(bucket, imageObjectKey, localPath);
        // 设置上传过程中的参数
        put.setMetadata(metadata);
        // 设置回调参数

        if (null != callbackAddress) {
            // The server callback is attached only when callbackAddress is set. OSS fills
            // ${object} with the object key and each ${x:...} placeholder from the matching x:
            // entry in callbackVars.
            put.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", callbackAddress);
                    put("callbackBody", "filename=${object}&uuid=${x:uuid}&action=" +
                            "${x:action}&token=${x:token}&key=${x:key}&index=${x:index}");
                }
            });
            put.setCallbackVars(callbackVars);
        }

        // 设置上传进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Multiplying before dividing keeps integer precision: 50 of 200 bytes gives 5000
                // / 200 = 25, whereas 50 / 200 * 100 would give 0.
                long progress = (100 * currentSize) / totalSize;
            }
        });

        // 启动上传任务
        oss.asyncPutObject(put, uploadCallback);

    }
}
