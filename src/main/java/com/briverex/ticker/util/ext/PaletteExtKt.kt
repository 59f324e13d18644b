/*
 * Builds an ImageSwatch for an image URL from the palette's vibrant swatch, falling back to a
 * black background and white text when there is none.
 */
package com.briverex.ticker.util.ext

import android.graphics.Color
import androidx.palette.graphics.Palette
import com.briverex.ticker.bean.ImageSwatch

fun Palette.toImageSwatch(url: String): ImageSwatch {
    val swatch = ImageSwatch().apply {
        val vibrant = vibrantSwatch
        image = url
        backgroundColor = vibrant?.rgb ?: Color.BLACK
        primaryTextColor = vibrant?.titleTextColor ?: Color.WHITE
        secondaryTextColor = vibrant?.bodyTextColor ?: Color.WHITE
    }
    return swatch
}
