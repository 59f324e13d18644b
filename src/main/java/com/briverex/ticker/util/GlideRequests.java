package com.briverex.ticker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.q_2;

import java.io.File;
import java.net.URL;

/**
 * Request manager subclass whose builder factories return GlideRequest instead of the base builder
 * type.
 */
public class GlideRequests extends com.bumptech.glide.m_2 {
    /**
     * Makes sure super always receives a GlideOptions. A GlideOptions instance is passed through
     * unchanged, and any other options object is applied onto a new GlideOptions first.
     */
    @Override
    protected void X(@NonNull com.bumptech.glide.request.i_2 requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.X(requestOptions);
        } else {
            super.X(new GlideOptions().a(requestOptions));
        }
    }

    public GlideRequests(@NonNull com.bumptech.glide.c_2 glide, @NonNull com.bumptech.glide.manager.l_2 lifecycle,
                         @NonNull q_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequests r(com.bumptech.glide.request.h_2<Object> listener) {
        return (GlideRequests) super.r(listener);
    }

    /**
     * Synchronized to match super, so concurrent changes to default options on one manager are
     * serialized.
     */
    @NonNull
    @Override
    public synchronized GlideRequests s(@NonNull com.bumptech.glide.request.i_2 requestOptions) {
        return (GlideRequests) super.s(requestOptions);
    }

    /**
     * Every typed builder made here is a GlideRequest built from this manager's a and b fields.
     * The casts in the other factory methods succeed only if super returns a builder created this
     * way.
     */
    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> t(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    /**
     * Each of the following narrowings throws ClassCastException if super returns a builder that
     * is not a GlideRequest.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Bitmap> u() {
        return (GlideRequest<Bitmap>) super.u();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> v() {
        return (GlideRequest<Drawable>) super.v();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> w() {
        return (GlideRequest<File>) super.w();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<GifDrawable> x() {
        return (GlideRequest<GifDrawable>) super.x();
    }

    /**
     * The model may be null; it is passed to super unchanged.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> A(@Nullable Object model) {
        return (GlideRequest<File>) super.A(model);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> B() {
        return (GlideRequest<File>) super.B();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> k(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.k(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> f(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.f(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> q(@Nullable String url) {
        return (GlideRequest<Drawable>) super.q(url);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<Drawable> c(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.c(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> e(@Nullable File file) {
        return (GlideRequest<Drawable>) super.e(file);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> o(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.o(resourceId);
    }

    /**
     * Deprecated URL overload kept so existing callers still get a typed GlideRequest.
     */
    @SuppressWarnings("deprecation")
    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> b(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.b(url);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> d(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.d(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> n(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.n(model);
    }

    /**
     * Synchronized like s, so the two option changes do not interleave on the same manager.
     */
    @NonNull
    @Override
    public synchronized GlideRequests V(@NonNull com.bumptech.glide.request.i_2 requestOptions) {
        return (GlideRequests) super.V(requestOptions);
    }
}
