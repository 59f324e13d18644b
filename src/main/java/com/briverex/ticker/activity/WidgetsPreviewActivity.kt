/*
 * Shows a preview screen drawn over the device's current wallpaper, with a back button and a
 * tutorial button that opens a video link in whatever app handles ACTION_VIEW. onCreate binds the
 * layout, starts the wallpaper load and wires both buttons. onPostCreate then plays the slide-up
 * animation on the tutorial button. The wallpaper appears only once PermissionUtils reports the
 * STORAGE group as granted.
 */
package com.briverex.ticker.activity

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ActivityWidgetsPreviewBinding
import com.briverex.ticker.util.ImageLoader

class WidgetsPreviewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWidgetsPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_widgets_preview)
        loadWallpaper()
        binding.backButton.setOnClickListener{
            finish()
        }
        binding.tutorialButton.setOnClickListener {
            val videoUrl = "https://video.example/widgets-tutorial"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl))
            startActivity(intent)
        }
    }

    private fun loadWallpaper() {
        val wallpaperManager = WallpaperManager.getInstance(this)
        // The wallpaper is read only inside onGranted. If the request is denied, the empty
        // onDenied callback leaves the image view as the layout set it.
        PermissionUtils.permission("STORAGE").callback(object : PermissionUtils.SimpleCallback {
            @SuppressLint("MissingPermission")
            override fun onGranted() {
                // Glide decodes the wallpaper drawable at full screen width and height,
                // center-crops it to the view and cross-fades it in.
                ImageLoader.loadWidgetBackground(binding.wallpaperImage)
                    .load(wallpaperManager.drawable)
                    .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(binding.wallpaperImage)
            }

            override fun onDenied() {
            }
        }).request()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // binding is assigned in onCreate, which runs before onPostCreate, so the lateinit field
        // is ready when the animation starts here.
        binding.tutorialButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up))
    }

}
