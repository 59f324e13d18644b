package com.briverex.ticker.util;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type, in the shape Glide's annotation processor generates it.
 * GlideRequests keeps every request manager's options as a GlideOptions, so the options applied onto
 * one keep this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Copies the given options onto this one and returns this same object, as GlideOptions.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }
}
