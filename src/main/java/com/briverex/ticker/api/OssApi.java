/*
 * Uploads a batch of local files in two steps. First it asks the server's STS endpoint, through
 * the shared okHttpClient, for temporary credentials; then it builds an OSS client on them and
 * starts putting every file at once. Each file's outcome goes to the BatchResultsCallback as it
 * arrives, with the uploaded file's url set on its OssFile, and onFinish follows the last one.
 * Callbacks run on OkHttp's or the OSS client's threads; nothing here posts them to the main
 * thread.
 */
package com.briverex.ticker.api;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.briverex.ticker.R;
import com.briverex.ticker.api.oss.OssFile;
import com.briverex.ticker.api.oss.OssService;
import com.briverex.ticker.api.oss.STSGetter;
import com.briverex.ticker.api.result.Credentials;
import com.briverex.ticker.api.result.Result;
import com.briverex.ticker.api.result.ResultError;
import com.briverex.ticker.api.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Uploads files to OSS with STS credentials from the server. The OSS endpoint is the server host
 * (R.string.server_host).
 */
public class OssApi {
    public final static String URL_STS = Api.BASE_URL + "/oss/sts";
    private final static String BUCKET = "ticker";

    private static OssApi instance = null;

    /**
     * Created on first use and then shared; the instance keeps no state between uploads.
     */
    public static OssApi getInstance() {
        if (instance == null) {
            instance = new OssApi();
        }
        return instance;
    }

    /**
     * Puts each file under dir; callback hears of each file as it is uploaded (its url set) or
     * fails (by its index in files), then onFinish once all have reported.
     */
    public void uploadOssFiles(Context context, List<OssFile> files, String dir,
                               Api.BatchResultsCallback<OssFile> callback) {
        Request request = new Request.Builder()
                .url(URL_STS)
                .get()
                .build();
        Api.okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // If the credentials call itself fails, every file fails with the same 1001 error
                // before any upload starts.
                failAll(files, error(1001, e.getMessage()), callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // network failures come here too, as code 1001 (ApiResultInterceptor)
                Result<Credentials> result = GsonUtil.getGson().fromJson(response.body().string(),
                        new TypeToken<Result<Credentials>>() {}.getType());
                // A refused answer, or one without credentials, fails the whole batch with the
                // server's code and message; otherwise only the first credentials are used.
                if (!result.isOK() || result.getData().isEmpty()) {
                    failAll(files, error(result.getCode(), result.getMessage()), callback);
                } else {
                    putFiles(context, result.getData().get(0), files, dir, callback);
                }
            }
        });
    }

    private void putFiles(Context context, Credentials credentials, List<OssFile> files, String dir,
                          Api.BatchResultsCallback<OssFile> callback) {
        // The endpoint is the server host itself, and STSGetter serves the fetched credentials to
        // the client.
        OSS oss = new OSSClient(context, context.getString(R.string.server_host),
                new STSGetter(context, credentials), new ClientConfiguration());
        OssService service = new OssService(oss, BUCKET);
        // Shared by all callbacks, which may run at the same time on the client's threads.
        // Counting successes and failures together means exactly one of them sees files.size() and
        // calls onFinish.
        AtomicInteger reported = new AtomicInteger();
        for (int i = 0; i < files.size(); i++) {
            final int index = i;
            final OssFile ossFile = files.get(i);
            // The random UUID keeps same-named files apart: a.jpg under "bg" becomes
            // "bg/<uuid>-a.jpg".
            final String key = dir + "/" + UUID.randomUUID() + "-" + ossFile.getFile().getName();
            service.asyncPutImage(key, ossFile.getFile().getAbsolutePath(), null,
                    new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // the public URL in the form the client put it (bucket in the host or the path)
                            ossFile.setUrl(oss.presignPublicObjectURL(BUCKET, key));
                            int current = reported.incrementAndGet();
                            // current is the running count of reported files, so a success
                            // reported after one failure, in a batch of three, reports 2 of 3.
                            callback.onProgress(current, files.size(), ossFile);
                            if (current == files.size()) callback.onFinish();
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException,
                                              ServiceException serviceException) {
                            // A service error carries the server's HTTP status; a client-side
                            // error, such as no connection, has none and becomes 1001.
                            callback.onFailure(index, serviceException != null
                                    ? error(serviceException.getStatusCode(), serviceException.getMessage())
                                    : error(1001, clientException.getMessage()));
                            if (reported.incrementAndGet() == files.size()) callback.onFinish();
                        }
                    });
        }
    }

    private static void failAll(List<OssFile> files, ResultError error, Api.BatchResultsCallback<OssFile> callback) {
        // Reports each index in order, then finishes once.
        for (int i = 0; i < files.size(); i++) callback.onFailure(i, error);
        callback.onFinish();
    }

    private static ResultError error(int code, String message) {
        ResultError error = new ResultError();
        error.setCode(code);
        error.setMessage(message);
        return error;
    }
}
