/*
 * Collects file helpers for storage paths built from an app folder name, recursive deletion,
 * resource URIs, bitmap saving, media-scan broadcasts and cache files for the avatar and shared
 * pictures. The path fields are shared mutable state. USER_FILE_PATH, IMAGE_PATH and
 * IMAGE_TEMP_PATH are each built once from the one before when the object first loads. Each setter
 * replaces one string without rebuilding the others. The remaining methods keep no state and can
 * be called in any order.
 */
package com.briverex.ticker.util

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.briverex.ticker.R
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URI

/**
 * a static set of helper methods that deal with files and directories
 */
object FileUtils {
    private var APP_NAME: String = "itime"

    /**
     * With the default name this is the external storage root followed by itime/, and the image
     * paths below append image/ and then temp/.
     */
    private var USER_FILE_PATH = Environment.getExternalStorageDirectory().toString() +
            File.separator + APP_NAME + File.separator

    private var IMAGE_PATH = USER_FILE_PATH + "image" + File.separator

    private var IMAGE_TEMP_PATH = IMAGE_PATH + "temp" + File.separator

    private const val IMAGE_AVATAR = "avatar.png"
    /**
     * Deletes the [file] or directory (and all sub-folders) provided
     * as the parameter.
     *
     * @param file the file to delete
     */
    fun deleteRecursively(file: File) {
        if (file.isFile) {
            file.delete()
        } else if (file.isDirectory) {
            val subFiles = file.listFiles()
            // listFiles gives null when the path cannot be listed; in that case, as for an empty
            // folder, the directory itself is deleted at once.
            if (subFiles == null || subFiles.isEmpty()) file.delete() else {
                // Children go first because File.delete does not remove a directory that still has
                // entries.
                subFiles.forEach { subFile ->
                    deleteRecursively(subFile)
                }
                file.delete()
            }
        }
    }

    fun getResourceUri(r: Resources, @DrawableRes id: Int): String {
        val uri: Uri? = Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + r.getResourcePackageName(id)
                    + '/' + r.getResourceTypeName(id)
                    + '/' + r.getResourceEntryName(id)
        )

        return uri.toString()
    }

    fun fileExists(path: String?): Boolean {
        // A string that parses as an absolute file: URI is used as that URI; anything else, such
        // as a bare /sdcard/a.png with no scheme, makes toFile return null and is read as a plain
        // path.
        return (path.toFile() ?: File(path)).exists()
    }

    fun getAlbumDir(albumName: String): File {
        val storageDir = File(
            Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName
        )
        // mkdirs returns false when nothing was created, so the error is also logged when the
        // folder already existed; the File is returned either way.
        if (!storageDir.mkdirs()) {
            com.blankj.utilcode.util.LogUtils.e("Folder created failed!")
        }
        return storageDir
    }

    fun handleCropError(context: Context, result: Intent) {
        // UCrop stores the failure in the result intent; when none is there, a generic localized
        // message is shown instead.
        val cropError: Throwable? = UCrop.getError(result)
        if (cropError != null) {
            Log.e("uCROP", "handleCropError: ", cropError)
            Toast.makeText(context, cropError.message, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(context, context.getString(R.string.crop_image_failed), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A directory is made itself; for anything else its parent folder is made, so a file can then
     * be created inside it. A false result may only mean the folders were already there.
     */
    fun ensureDirectory(file: File): Boolean {
        if (file.isDirectory) {
            return file.mkdirs()
        }
        return File(file.parent).mkdirs()
    }

    fun scanMediaFile(context: Context, file: File?) {
        // Asks the media scanner to index the file so gallery apps can list it.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))
        context.sendBroadcast(intent)
    }

    fun saveBitmap(image: Bitmap, storageDir: File?, imageFileName: String?): File {
        val imageFile = File(storageDir, imageFileName)
        // An existing file is returned as it is and is never overwritten, whatever bitmap was
        // passed.
        if (imageFile.exists()) {
            return imageFile
        } else {
            try {
                val fOut: OutputStream = FileOutputStream(imageFile)
                // Always writes JPEG at full quality, whatever extension the file name has.
                image.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return imageFile
        }
    }

    /**
     * The folder [name] in the app's cache folder, made when missing: where pictures made to be
     * shared are written.
     */
    fun getDirectory(name: String): File =
        File(com.blankj.utilcode.util.Utils.getApp().cacheDir, name).apply { mkdirs() }

    fun getAppName(): String {
        return APP_NAME
    }

    fun getAvatarFile(c: Context): File {
        // A fixed avatar.png in the context's cache folder; this call does not create the file.
        return File(c.cacheDir.toString() + File.separator + IMAGE_AVATAR)
    }

    fun getImagePath(): String {
        return IMAGE_PATH
    }

    fun getImageTempPath(): String {
        return IMAGE_TEMP_PATH
    }

    fun getUserFilePath(): String {
        return USER_FILE_PATH
    }

    /**
     * File(URI) accepts only absolute, hierarchical file: URIs. A null receiver, bad syntax or
     * another scheme throws, and every such failure yields null.
     */
    fun String?.toFile(): File? = try {
        File(URI(this))
    } catch (e: Exception) {
        null
    }

    /**
     * Only the name changes; the paths already built from it keep their old value.
     */
    fun setAppName(appName: String) {
        APP_NAME = appName
    }

    fun setImagePath(imagePath: String) {
        IMAGE_PATH = imagePath
    }

    fun setImageTempPath(imageTempPath: String) {
        IMAGE_TEMP_PATH = imageTempPath
    }

    fun setUserFilePath(userFilePath: String) {
        USER_FILE_PATH = userFilePath
    }
}
