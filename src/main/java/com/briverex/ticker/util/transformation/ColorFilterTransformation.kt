/*
 * A Glide BitmapTransformation that tints a bitmap with a single colour. transform draws the input
 * through a SRC_ATOP filter onto a pooled bitmap of the same size. The cache key, equals and
 * hashCode all depend on the colour, so different tints never share cache entries.
 */
package com.briverex.ticker.util.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Paints the whole picture in one colour: each pixel takes [color] and keeps its own alpha (SRC_ATOP),
 * so an icon keeps its shape and only changes colour, e.g. to a widget's text colour.
 */
class ColorFilterTransformation(private val color: Int) : BitmapTransformation() {

    /**
     * outWidth and outHeight are not used; the result keeps the input's size.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // the pool hands back a cleared bitmap, so what the icon does not cover stays transparent
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        // Copying the density keeps the result scaled like the input when drawn.
        result.density = toTransform.density
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        // Detaches the canvas so that it no longer refers to the returned bitmap.
        canvas.setBitmap(null)
        return result
    }

    // Glide caches transformed pictures by this key: one entry per colour
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The colour's four bytes follow the class id, so two different colours never produce the
        // same key bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(color).array())
    }

    /**
     * Must agree with updateDiskCacheKey, since Glide's memory cache compares transformations with
     * equals and hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is ColorFilterTransformation && other.color == color

    override fun hashCode(): Int = Util.hashCode(ID.hashCode(), Util.hashCode(color))

    private companion object {
        const val ID = "com.briverex.ticker.util.transformation.ColorFilterTransformation"
        val ID_BYTES: ByteArray = ID.toByteArray(Key.CHARSET)
    }
}
