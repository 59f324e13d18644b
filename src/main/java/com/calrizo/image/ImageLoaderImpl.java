/*
 * Loads an image URL into an ImageView through ImageLoaderHelper; the second overload also passes
 * an AdViewListener to into. Both overloads do nothing for a null context, a null view, an empty
 * URL or a finishing Activity, and they print and swallow any exception thrown by the loading
 * chain.
 */
package com.calrizo.image;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.calrizo.config.CalrizoImageLoader;
import com.calrizo.imageloader.ImageLoaderHelper;
import com.calrizo.listener.AdViewListener;

public class ImageLoaderImpl implements CalrizoImageLoader {

    @Override
    public void loadImage(Context context, String url, final ImageView imageView) {
        // A null context or view, or a null or empty URL, ends the call silently, so the caller
        // gets no callback.
        if (context == null || imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        try {
            ImageLoaderHelper.with(context).load(url).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final AdViewListener adViewListener) {
        if (context == null || imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        try {
            ImageLoaderHelper.with(context).load(url).into(imageView, adViewListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
