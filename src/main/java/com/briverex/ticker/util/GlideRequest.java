package com.briverex.ticker.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.c_2;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Typed wrapper over the base request builder. Every chaining override calls the matching super
 * method and narrows the result to GlideRequest, so chained calls keep the subclass type. Each
 * cast succeeds only if super hands back a GlideRequest; any other builder type throws
 * ClassCastException at the cast, not at the call site.
 */
public class GlideRequest<TranscodeType> extends com.bumptech.glide.l_2<TranscodeType> implements Cloneable {
    /**
     * Builds a request of a new transcode class from an existing builder, as e1 does to switch to
     * File.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull com.bumptech.glide.l_2<?> requestBuilder) {
        super(transcodeClass, requestBuilder);
    }

    /**
     * Entry point used by GlideRequests.t, which passes its own glide instance and context.
     */
    GlideRequest(@NonNull c_2 glide, @NonNull com.bumptech.glide.m_2 requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public GlideRequest<TranscodeType> c1(@Nullable com.bumptech.glide.l_2<TranscodeType> errorBuilder) {
        return (GlideRequest<TranscodeType>) super.c1(errorBuilder);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> H1(@NonNull com.bumptech.glide.n_2<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.H1(transitionOptions);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> z(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.z(drawable);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> y(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.y(resourceId);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> E1(@Nullable com.bumptech.glide.l_2<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.E1(thumbnailRequest);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> F1(@Nullable List<com.bumptech.glide.l_2<TranscodeType>> thumbnailRequests) {
        return (GlideRequest<TranscodeType>) super.F1(thumbnailRequests);
    }

    @SuppressWarnings("unchecked")
    @SafeVarargs
    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> G1(@Nullable com.bumptech.glide.l_2<TranscodeType>... thumbnailRequests) {
        return (GlideRequest<TranscodeType>) super.G1(thumbnailRequests);
    }

    /**
     * Deprecated passthrough kept so callers of the float overload still get a GlideRequest back.
     */
    @SuppressWarnings({"unchecked",
            "deprecation"})
    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> D1(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.D1(sizeMultiplier);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> T0(@Nullable com.bumptech.glide.request.h_2<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.T0(requestListener);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> k(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.k(bitmap);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> f(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.f(drawable);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> q(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.q(string);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> c(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.c(uri);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> e(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.e(file);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> o(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.o(resourceId);
    }

    @SuppressWarnings({"unchecked",
            "deprecation"})
    @Override
    @CheckResult
    @Deprecated
    public GlideRequest<TranscodeType> b(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.b(url);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> d(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.d(model);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> n(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.n(model);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> n1(@Nullable com.bumptech.glide.request.h_2<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.n1(requestListener);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull com.bumptech.glide.request.a_2<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.a(requestOptions);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> h() {
        return (GlideRequest<TranscodeType>) super.h();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> C() {
        return (GlideRequest<TranscodeType>) super.C();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> i() {
        return (GlideRequest<TranscodeType>) super.i();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> j() {
        return (GlideRequest<TranscodeType>) super.j();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> n0() {
        return (GlideRequest<TranscodeType>) super.n0();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> q0() {
        return (GlideRequest<TranscodeType>) super.q0();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> o0() {
        return (GlideRequest<TranscodeType>) super.o0();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> p0() {
        return (GlideRequest<TranscodeType>) super.p0();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> K0(@NonNull com.bumptech.glide.load.n_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.K0(transformation);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> P0(@NonNull com.bumptech.glide.load.n_2<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.P0(transformations);
    }

    /**
     * Deprecated variant with the same signature as P0. It is kept only as a typed passthrough.
     */
    @SuppressWarnings({"unchecked",
            "deprecation"})
    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> Q0(@NonNull com.bumptech.glide.load.n_2<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.Q0(transformations);
    }

    /**
     * The generic Y ties the resource class to the transformation's type, so a transformation for
     * one resource type cannot be paired with another class.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> N0(@NonNull Class<Y> resourceClass,
                                              @NonNull com.bumptech.glide.load.n_2<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.N0(resourceClass, transformation);
    }

    /**
     * The 0.0 to 1.0 range is a lint annotation only and nothing here checks it at runtime. Values
     * outside it go straight to super.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> G0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.G0(sizeMultiplier);
    }

    /**
     * Unlike the other overrides, this does not narrow super's result. It builds a fresh
     * GlideRequest<File> from this request and applies l_2.p1 through a. The result therefore
     * keeps this request's settings under a File transcode class.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    protected GlideRequest<File> e1() {
        return new GlideRequest<File>(File.class, this).a(com.bumptech.glide.l_2.p1);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> t() {
        return (GlideRequest<TranscodeType>) super.t();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> m0(boolean flag) {
        return (GlideRequest<TranscodeType>) super.m0(flag);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> F0(@NonNull com.bumptech.glide.load.g_2 signature) {
        return (GlideRequest<TranscodeType>) super.F0(signature);
    }

    /**
     * Width and height are forwarded without any checks here.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> w0(int width, int height) {
        return (GlideRequest<TranscodeType>) super.w0(width, height);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> I0(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.I0(theme);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> y0(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.y0(drawable);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> x0(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.x0(resourceId);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> z0(@NonNull com.bumptech.glide.j_2 priority) {
        return (GlideRequest<TranscodeType>) super.z0(priority);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> E0(@NonNull com.bumptech.glide.load.i_2<Y> option, @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.E0(option, value);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> R0(boolean flag) {
        return (GlideRequest<TranscodeType>) super.R0(flag);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> S0(boolean flag) {
        return (GlideRequest<TranscodeType>) super.S0(flag);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> u(@NonNull com.bumptech.glide.load.resource.bitmap.p_2 strategy) {
        return (GlideRequest<TranscodeType>) super.u(strategy);
    }

    /**
     * The timeout must be zero or more by annotation only; it is not enforced here.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> J0(@IntRange(from = 0L) int timeout) {
        return (GlideRequest<TranscodeType>) super.J0(timeout);
    }

    /**
     * Quality is annotated 0 to 100 but is not checked here, so out of range values reach super.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> w(@IntRange(from = 0L, to = 100L) int quality) {
        return (GlideRequest<TranscodeType>) super.w(quality);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> r(@NonNull com.bumptech.glide.load.engine.j_2 diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.r(diskCacheStrategy);
    }

    /**
     * This override has no unchecked suppression, so the cast may produce a compiler warning.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> H0(boolean flag) {
        return (GlideRequest<TranscodeType>) super.H0(flag);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> m(@NonNull Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.m(resourceClass);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> v(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequest<TranscodeType>) super.v(compressFormat);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public GlideRequest<TranscodeType> g() {
        return (GlideRequest<TranscodeType>) super.g();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> A(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.A(resourceId);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> B(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.B(drawable);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> p() {
        return (GlideRequest<TranscodeType>) super.p();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> s() {
        return (GlideRequest<TranscodeType>) super.s();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> d1(Object model) {
        return (GlideRequest<TranscodeType>) super.d1(model);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> D(@NonNull com.bumptech.glide.load.b format) {
        return (GlideRequest<TranscodeType>) super.D(format);
    }

    /**
     * The frame must be zero or more by annotation only.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> E(@IntRange(from = 0L) long frame) {
        return (GlideRequest<TranscodeType>) super.E(frame);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public GlideRequest<TranscodeType> l0() {
        return (GlideRequest<TranscodeType>) super.l0();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> s0(@NonNull com.bumptech.glide.load.n_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.s0(transformation);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> u0(@NonNull Class<Y> resourceClass,
                                              @NonNull com.bumptech.glide.load.n_2<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.u0(resourceClass, transformation);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> v0(int size) {
        return (GlideRequest<TranscodeType>) super.v0(size);
    }
}
