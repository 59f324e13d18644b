package com.briverex.ticker.api;

import com.blankj.utilcode.util.Utils;
import com.briverex.ticker.R;
import com.briverex.ticker.api.interceptor.ApiResultInterceptor;
import com.briverex.ticker.api.result.ResultError;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * The HTTP clients of the server API (R.string.server_host + /api/v1/).
 */
public class Api {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final String BASE_URL = Utils.getApp().getString(R.string.server_host) + "/api/v1";

    /** Told of every failed call (a non-zero code or a network error); set by whoever shows such failures. */
    public static FailureListener failureListener;

    public static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new ApiResultInterceptor((error, notify) -> {
                if (failureListener != null) failureListener.onFailure(error, notify);
            }))
            .build();

    /** The client of media lists, whose answers are cached for a day. */
    public static final OkHttpClient cacheRetrofitClient = okHttpClient.newBuilder()
            .cache(new Cache(new File(Utils.getApp().getCacheDir(), "api"), 10L * 1024 * 1024))
            .addNetworkInterceptor(chain -> chain.proceed(chain.request()).newBuilder()
                    .header("Cache-Control", "max-age=86400").build())
            .build();

    public interface FailureListener {
        void onFailure(ResultError error, boolean notify);
    }

    /** Told of each item of a batch as it succeeds or fails, then once when the whole batch has reported. */
    public interface BatchResultsCallback<T> {
        void onProgress(int current, int total, T result);

        void onFailure(int index, ResultError error);

        void onFinish();
    }
}
