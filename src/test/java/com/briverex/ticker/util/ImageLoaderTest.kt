/*
 * Tests ImageLoader, which sits on Glide, under Robolectric's native graphics so that decoded
 * bitmaps hold real pixels. picture() writes PNG files with java.awt into a TemporaryFolder. One
 * test loads a file into a sized ImageView and polls until the decoded picture replaces the
 * placeholder. The other runs a Bitmap request with ColorFilterTransformation off the main thread
 * and checks pixels on both halves of the icon.
 */
package com.briverex.ticker.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import com.briverex.ticker.util.transformation.ColorFilterTransformation
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageLoaderTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()

    // Glide is one per process: each test starts it anew with its own Application
    @After
    fun stopGlide() = Glide.tearDown()

    /** a PNG file written by plain Java, [argb] giving each pixel's colour */
    private fun picture(width: Int, height: Int, withAlpha: Boolean, argb: (Int, Int) -> Int): File {
        val image = BufferedImage(width, height, if (withAlpha) BufferedImage.TYPE_INT_ARGB else BufferedImage.TYPE_INT_RGB)
        // x is the outer loop and y the inner one; every pixel's colour comes from argb(x, y).
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, argb(x, y))
        return folder.newFile().also { ImageIO.write(image, "png", it) }
    }

    private fun centreColour(view: ImageView): Int? =
        (view.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

    @Test
    fun localPictureShowsAfterTheAppsPlaceholderInItsDefaultFormat() {
        val blue = picture(40, 20, withAlpha = false) { _, _ -> Color.BLUE }
        // The view gets a fixed 80 by 40 size, twice the 40 by 20 picture.
        val imageView = ImageView(app).apply { layoutParams = ViewGroup.LayoutParams(80, 40) }

        ImageLoader.with(imageView).load(blue).into(imageView)
        // MyAppGlideModule's placeholder (the grey default_picture) shows while the file is decoded
        assertEquals(0xFFBDBDBD.toInt(), centreColour(imageView))

        // Decoding happens off the main thread and the result reaches the view through the main
        // looper, which Robolectric runs only when idled. So the test sleeps and idles in turns,
        // up to a 10-second limit, and the next assertion reports a timeout as a failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (centreColour(imageView) != Color.BLUE && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(Color.BLUE, centreColour(imageView))
        // a picture without alpha is decoded with 2 bytes a pixel: the module's PREFER_RGB_565
        assertEquals(Bitmap.Config.RGB_565, (imageView.drawable as BitmapDrawable).bitmap.config)
    }

    @Test
    fun colourFilterPaintsTheIconAndLeavesItsTransparentPart() {
        // a white icon on the left half, nothing on the right half
        val icon = picture(20, 20, withAlpha = true) { x, _ -> if (x < 10) Color.WHITE else Color.TRANSPARENT }

        // submit() starts a request with no target view and gives back a future for the finished
        // bitmap.
        val request = ImageLoader.getInstance(app).asBitmap().load(icon)
            .transform(ColorFilterTransformation(Color.RED)).submit()
        // Glide's get() waits, which it allows off the main thread only
        val tinted = Executors.newSingleThreadExecutor().submit<Bitmap> { request.get(10, TimeUnit.SECONDS) }.get()

        assertEquals(20, tinted.width)
        // Pixels with x below 10 were white and are now red, at both the middle and the top edge.
        assertEquals(Color.RED, tinted.getPixel(3, 10))
        assertEquals(Color.RED, tinted.getPixel(9, 0))
        // Pixels with x from 10 up were transparent and keep alpha 0 after the filter, as checked
        // at two corners.
        assertTrue(Color.alpha(tinted.getPixel(10, 0)) == 0 && Color.alpha(tinted.getPixel(19, 19)) == 0)
    }
}
