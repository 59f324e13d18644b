/*
 * Gathers device identifiers, the analytics channel and the screen size into a DeviceInfo. It then
 * bundles that with the current account, moments, widgets, labels and premium flag into one
 * UserData export. shareTimeFile calls collectDeviceInfo and serializes the bundle to JSON with
 * the shared Gson. It Base64-encodes the JSON, writes it to a cache file and hands a content URI
 * for that file to a viewer activity.
 */
package com.briverex.ticker.util

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.preference.PreferenceManager
import account.AccountManager
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncodeUtils
import com.umeng.analytics.AnalyticsConfig
import com.umeng.socialize.utils.DeviceConfigInternal
import com.briverex.ticker.api.result.DeviceInfo
import com.briverex.ticker.api.utils.GsonUtil
import app.moment.LabelRepository
import app.moment.MomentRepository
import app.moment.WidgetRepository
import java.io.File

object DeviceInfoExporter {
    fun collectDeviceInfo(context: Context): DeviceInfo {
        val deviceInfo = DeviceInfo()

        val mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing preference yields an empty string rather than null, because the default is
        // passed in.
        val oaid = mSharedPrefs.getString("ub1xaiS8pee7", "")
        deviceInfo.oaid = oaid
        deviceInfo.channel = AnalyticsConfig.getChannel(context)

        // os is always set to the fixed string "0"; it is not read from the platform.
        deviceInfo.os = "0"
        deviceInfo.mac = DeviceUtils.getMacAddress()
        deviceInfo.androidId = DeviceUtils.getAndroidID()
        deviceInfo.model = android.os.Build.MODEL
        deviceInfo.manufacturer = DeviceUtils.getManufacturer()
        deviceInfo.product = android.os.Build.PRODUCT
        deviceInfo.device = android.os.Build.DEVICE
        // Width and height come from the system display metrics through ScreenUtils, in raw
        // pixels.
        deviceInfo.width = ScreenUtils.screenWidth
        deviceInfo.height = ScreenUtils.screenHeight

        return deviceInfo
    }

    fun shareTimeFile(context: Context) {
        // The export goes under externalCacheDir/data, and mkdirs also creates any missing parent
        // folders.
        val dirFile = File(context.externalCacheDir, "data")
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }

        // Each export reuses the same file name, and writeText replaces any earlier content.
        val saveFile = File(dirFile, "itime.txt")

        val noteList = MomentRepository.getAll()
        val userData = UserData(
            AccountManager.currentUser(),
            DeviceInfoExporter.collectDeviceInfo(
                context
            ),
            noteList,
            WidgetRepository.all(),
            LabelRepository.getAllLabels(),
            AccountManager.isPremium()
        )

        val json = GsonUtil.getGson().toJson(userData)

        // The file holds one Base64 string rather than readable JSON, so a reader must decode it
        // first.
        val base64 = EncodeUtils.base64Encode2String(json.toByteArray())
        saveFile.writeText(base64)

        val uri = FileProvider.getUriForFile(
            DeviceConfigInternal.context,
            "com.example.countdown.fileprovider",
            saveFile
        )
        // The MIME type is asked from the provider for this URI and can be null.
        val type = context.contentResolver.getType(uri)
        val intent = Intent("android.intent.action.VIEW").apply {
            // The read grant lets the receiving app open the content URI without any storage
            // permission of its own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(uri, type)
        }
        // startActivity throws ActivityNotFoundException when no installed app handles the VIEW
        // intent.
        context.startActivity(intent)
    }
}
