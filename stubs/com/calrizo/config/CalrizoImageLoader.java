// Stand-in for the Calrizo ad SDK's CalrizoImageLoader (its core is not in the first commit and no registry serves it), written from the project's callers.
// A stand-in, not the library.
package com.calrizo.config;

import android.content.Context;
import android.widget.ImageView;

import com.calrizo.listener.AdViewListener;

/**
 * Loads an ad's pictures into image views.
 */
public interface CalrizoImageLoader {
    void loadImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, String url, ImageView imageView, AdViewListener listener);
}
