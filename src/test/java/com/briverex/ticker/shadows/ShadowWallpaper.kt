/*
 * Shadow that tests add in @Config; only getDrawable is replaced, and it always returns null.
 */
package com.briverex.ticker.shadows

import android.app.WallpaperManager
import android.graphics.drawable.Drawable
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names android.app.wallpaper.WallpaperDescription,
 * a class the SDK 35 android-all jar doesn't have, so WallpaperManager can't even load with it. This one
 * takes its place (robolectric.properties): a phone with no wallpaper set.
 */
@Implements(WallpaperManager::class)
class ShadowWallpaper {
    @Implementation
    fun getDrawable(): Drawable? = null
}
