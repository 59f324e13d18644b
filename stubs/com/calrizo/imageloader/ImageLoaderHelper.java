// Stand-in for the Calrizo ad SDK's ImageLoaderHelper (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calrizo.listener.AdViewListener;

/**
 * Loads a picture from an address into an image view, with Glide.
 */
public class ImageLoaderHelper {
    private final Context context;

    private ImageLoaderHelper(Context context) {
        this.context = context;
    }

    public static ImageLoaderHelper with(Context context) {
        return new ImageLoaderHelper(context);
    }

    public Request load(String url) {
        return new Request(context, url);
    }

    /** The load of one picture. */
    public static class Request {
        private final Context context;
        private final String url;

        Request(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        public void into(ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        /** Loads into [imageView] and tells [listener] whether it came. */
        public void into(ImageView imageView, AdViewListener listener) {
            Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onError();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    return false;
                }
            }).into(imageView);
        }
    }
}
