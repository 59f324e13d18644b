/*
 * Sets Glide's app-wide defaults when Glide initializes: requests default to RGB_565 decoding,
 * disk caching of both source and transformed images, and default_picture while loading or on
 * failure.
 */
package com.briverex.ticker.util

import android.content.Context
import android.util.Log

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.briverex.ticker.R

@GlideModule
class MyAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(Log.DEBUG)
        builder.setDefaultRequestOptions(
            RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_picture)
                .placeholder(R.drawable.default_picture)
        )

        builder.setDiskCache(
            //设置 存放缓存文件的磁盘大小200M
            InternalCacheDiskCacheFactory(context, 200 * 1024 * 1024.toLong())
        )
        // 30 MiB, or 31,457,280 bytes, for reusable bitmaps; RGB_565 uses two bytes per pixel and
        // has no alpha.
        builder.setBitmapPool(LruBitmapPool(30 * 1024 * 1024.toLong()))
    }
}
