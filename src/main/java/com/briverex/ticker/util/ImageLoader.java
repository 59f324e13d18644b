/*
 * Hands out Glide request managers typed as GlideRequests. The argument picks which lifecycle the
 * loads follow: a view or an activity context ties them to that screen, and the application
 * context gives the app-wide manager. getInstance and loadWidgetBackground only forward to the two
 * with overloads.
 */
package com.briverex.ticker.util;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The app's entry to Glide, used the way Glide's generated GlideApp is. Every request manager Glide
 * hands out is a GlideRequests (GeneratedAppGlideModuleImpl makes them), and every request starts
 * from MyAppGlideModule's default options.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /**
     * Requests tied to the context: an activity's requests stop with the activity, any other context
     * gets the application-wide manager.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast succeeds only because every manager Glide builds in this app is a
        // GlideRequests; a plain RequestManager here would throw ClassCastException.
        return (GlideRequests) Glide.with(context);
    }

    /**
     * Requests tied to the fragment or activity that holds the view.
     */
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }

    /**
     * The application-wide manager, for loads that outlive any screen (widgets, notifications).
     */
    @NonNull
    public static GlideRequests getInstance(@NonNull Context context) {
        return with(context.getApplicationContext());
    }

    /**
     * Requests for the wallpaper shown behind a widget preview, tied to the screen that holds the
     * preview's background view.
     */
    @NonNull
    public static GlideRequests loadWidgetBackground(@NonNull View background) {
        return with(background);
    }
}
