/*
 * Holds the shared OkHttp clients and the request helpers that server calls build on. Every call
 * through okHttpClient passes ApiResultInterceptor, which reports failures to the static
 * failureListener. Subclasses build form bodies with getBodyBuilder and send them with enqueue,
 * which reads the server's envelope of code, message and data and answers a ResultsCallback on the
 * main thread. cacheRetrofitClient is a copy of that client with a disk cache added.
 */
package com.briverex.ticker.api;

import com.blankj.utilcode.util.Utils;
import com.briverex.ticker.R;
import com.briverex.ticker.api.interceptor.ApiResultInterceptor;
import com.briverex.ticker.api.result.ResultError;

import android.content.Context;
import android.os.Handler;

import com.briverex.ticker.api.result.User;
import com.briverex.ticker.api.result.enums.ClientType;
import com.briverex.ticker.api.utils.GsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import account.AccountManager;
import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The HTTP clients of the server API (R.string.server_host + /api/v1/).
 */
public class Api {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Built once, when the class loads, from the running app's resources.
     */
    public static final String BASE_URL = Utils.getApp().getString(R.string.server_host) + "/api/v1";

    /** Told of every failed call (a non-zero code or a network error); set by whoever shows such failures. */
    public static FailureListener failureListener;

    public static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new ApiResultInterceptor((error, notify) -> {
                // The field is read on each failure, so a listener set after the client is built
                // still hears of it; while the field is null, failures go unreported here.
                if (failureListener != null) failureListener.onFailure(error, notify);
            }))
            .build();

    /** The client of media lists, whose answers are cached for a day. */
    public static final OkHttpClient cacheRetrofitClient = okHttpClient.newBuilder()
            .cache(new Cache(new File(Utils.getApp().getCacheDir(), "api"), 10L * 1024 * 1024))
            .addNetworkInterceptor(chain -> chain.proceed(chain.request()).newBuilder()
                    .header("Cache-Control", "max-age=86400").build())
            .build();

    /**
     * A form body that already holds the fields every form call sends (the client type).
     */
    protected FormBody.Builder getBodyBuilder() {
        return new FormBody.Builder().add("clientType", ClientType.ANDROID.name());
    }

    /**
     * Sends the request on OkHttp's threads and tells the callback on the context's main thread: the data of the
     * answer, each item read as type, when its code is 0, else the error (also when the call itself fails).
     */
    protected <T> void enqueue(Context context, Request request, Class<T> type, ResultsCallback<T> callback) {
        // Created before the call so every callback is posted to the context's main looper rather
        // than run on OkHttp's dispatcher thread.
        Handler main = new Handler(context.getMainLooper());
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ResultError error = new ResultError();
                // Code 1001 marks a failure with no server answer, both here and in OssApi.
                error.setCode(1001);
                error.setMessage(e.getMessage());
                main.post(() -> callback.onFailure(error));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                try {
                    JsonObject envelope = JsonParser.parseString(json).getAsJsonObject();
                    int code = envelope.get("code").getAsInt();
                    // Any non-zero code is a failure even when data is present; a missing message
                    // becomes null.
                    if (code != 0) {
                        ResultError error = new ResultError();
                        error.setCode(code);
                        error.setMessage(envelope.has("message") ? envelope.get("message").getAsString() : null);
                        main.post(() -> callback.onFailure(error));
                        return;
                    }
                    List<T> list = new ArrayList<>();
                    // Missing or non-array data is a success with an empty list, so {"code":0}
                    // gives [].
                    if (envelope.has("data") && envelope.get("data").isJsonArray()) {
                        for (JsonElement item : envelope.getAsJsonArray("data")) {
                            list.add(GsonUtil.getGson().fromJson(item, type));
                        }
                    }
                    main.post(() -> callback.onSuccess(list));
                } catch (RuntimeException e) {
                    // Unparsable JSON or a missing code becomes a 1001 failure. The wrapping
                    // IOException's message is the cause's toString(), so it also names the
                    // exception class.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    /** Keeps the signed-in user (null signs out). */
    protected void setUser(User user) {
        AccountManager.INSTANCE.saveUser(user);
    }

    /** Told of an answer: the data of a success, or the error. */
    public interface ResultsCallback<T> {
        void onSuccess(List<T> list);

        void onFailure(ResultError error);
    }

    public interface FailureListener {
        void onFailure(ResultError error, boolean notify);
    }

    /** Told of each item of a batch as it succeeds or fails, then once when the whole batch has reported. */
    public interface BatchResultsCallback<T> {
        /**
         * In OssApi, current counts the files reported so far, failures included, out of total.
         */
        void onProgress(int current, int total, T result);

        void onFailure(int index, ResultError error);

        void onFinish();
    }
}
