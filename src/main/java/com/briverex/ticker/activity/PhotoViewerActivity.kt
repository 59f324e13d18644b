/*
 * Displays one image loaded from a URL passed in the launching intent, with a back button that
 * closes the screen and a save button that downloads the image and stores it as a JPEG in an
 * "itime" folder under the public Pictures directory. start packs the url and name extras that
 * onCreate reads back. onSaveClick runs the save on the activity's lifecycle scope behind a
 * loading indicator, first requesting storage permission. It calls saveBitmap, which returns the
 * written path or null, and saveBitmap calls scanFile to announce the new file to the media
 * scanner.
 */
package com.briverex.ticker.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ActivityPhotoViewerBinding
import com.briverex.ticker.util.AppSettings
import com.briverex.ticker.util.ImageLoader
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoViewerActivity : BaseActivity() {

    private lateinit var mBinding: ActivityPhotoViewerBinding

    companion object {
        val EXTRA_URL = "url"

        val EXTRA_NAME = "name"

        /**
         * Both extras are read back in onCreate under these keys; url is what gets loaded and name
         * becomes the saved file's base name.
         */
        fun start(context: Context, url: String, name: String) {
            Intent(context, PhotoViewerActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_NAME, name)
            }.also {
                context.startActivity(it)
            }
        }

        private fun onSaveClick(context: PhotoViewerActivity, url: String, name: String, view: View) {
            // The download and write start only from onGranted, so nothing is saved until the
            // permission request succeeds.
            PermissionUtils.permission("STORAGE").callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    // launchWhenStarted suspends the block while the activity is below STARTED,
                    // and dismissLoading runs after both the success and the exception paths.
                    context.lifecycleScope.launchWhenStarted {
                        context.showLoading()
                        try {
                            // Download the image as a bitmap off the main thread and store it
                            val path = withContext(Dispatchers.IO) {
                                // The URL is recorded before the download, so it is stored even if
                                // loading or writing later fails.
                                AppSettings.writeLastSavePhotoUrl(context, url)
                                // submit().get() blocks until Glide finishes, which is why it runs
                                // inside the IO context; a failed load throws and reaches the
                                // catch below.
                                val picture = Glide.with(context)
                                    .asBitmap()
                                    .load(url)
                                    .placeholder(android.R.drawable.progress_indeterminate_horizontal)
                                    .error(android.R.drawable.stat_notify_error)
                                    .submit()
                                    .get()
                                context.saveBitmap(name, picture)
                            }
                            // A null path means the folder or file could not be written, and it is
                            // reported with the same message as a failed load.
                            if (path != null) ToastUtils.showLong(context.getString(R.string.saved_in, path))
                            else ToastUtils.showShort(context.getString(R.string.error_load_failed))
                        } catch (e: Exception) {
                            ToastUtils.showShort(context.getString(R.string.error_load_failed))
                        }
                        context.dismissLoading()
                    }
                }

                override fun onDenied() {}
            }).request()
        }

        private fun onBackClick(context: PhotoViewerActivity, view: View) {
            context.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_photo_viewer)

        // Missing extras fall back to empty strings instead of failing.
        val url = intent.extras?.getString(EXTRA_URL) ?: ""
        val name = intent.extras?.getString(EXTRA_NAME) ?: ""

        ImageLoader.with(this)
            .load(url)
            .into(mBinding.photoView)

        mBinding.btnSave.setOnClickListener { view ->
            onSaveClick(this, url, name, view)
        }

        mBinding.btnBack.setOnClickListener {
            onBackClick(this, it)
        }
    }

    /**
     * Broadcasting the scan request makes the new file visible to media apps; a null path is
     * ignored.
     */
    private fun scanFile(path: String?) {
        if (path == null) return
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(File(path))
        intent.data = uri
        sendBroadcast(intent)
    }

    /**
     * With name "cat" the result is Pictures/itime/cat.jpg, and an existing file with that name is
     * overwritten by FileOutputStream.
     */
    private fun saveBitmap(name: String, bitmap: Bitmap): String? {
        val fileName = "$name.jpg"

        val baseDirPath = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() +
                "/itime"
        val baseDir = File(baseDirPath)

        // Returns null when the folder can neither be found nor created, or when the image cannot
        // be written.
        return if (baseDir.exists() || baseDir.mkdirs()) {
            val file = File(baseDir, fileName)
            val absolutePath = file.absolutePath
            try {
                val stream: OutputStream = FileOutputStream(file)
                val saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.close()
                // When compress reports failure, null is returned and no scan is sent.
                if (!saved) return null
            } catch (e1: Exception) {
                e1.printStackTrace()
                return null
            }

            // Scanning happens only after the JPEG was written successfully.
            scanFile(absolutePath)
            absolutePath
        } else {
            null
        }
    }
}
