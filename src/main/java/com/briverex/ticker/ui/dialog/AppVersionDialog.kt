/*
 * Shows a prompt for a newer app version and hands the download flow to AllenVersionChecker.
 * show() packs the AppVersion's file URL, title and update log into UIData and starts a version
 * request. On success, the callback returns that same UIData. The library then asks for a custom
 * dialog, which is an AppVersionDialog whose buttons either store the skipped version code or open
 * the app market.
 */
package com.briverex.ticker.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder
import com.allenliu.versionchecklib.v2.builder.UIData
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.api.result.AppVersion
import com.briverex.ticker.util.AndroidVersion
import com.briverex.ticker.util.AppSettings
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener

/**
 * The layout must contain the message, title, ignore and market views, because each findViewById
 * is forced with !! and throws if an id is missing.
 */
class AppVersionDialog(context: Context, val appVersion: AppVersion) :
    Dialog(context, R.style.AppVersionDialog) {



    init {
        setContentView(R.layout.dialog_new_version)
        setCanceledOnTouchOutside(true)
        val tvMsg = findViewById<TextView>(R.id.tv_msg)!!
        val tvTitle = findViewById<TextView>(R.id.tv_title)!!
        tvMsg.text = appVersion.updateLog
        tvTitle.text = context.getString(R.string.new_version_detected, appVersion.versionName)
        // The dialog itself is passed in so the handler can read appVersion.versionCode from it.
        findViewById<View>(R.id.btn_ignore)!!.setOnClickListener { onIgnoreClick(this,it) }
        findViewById<View>(R.id.btn_go_market)!!.setOnClickListener { onGoMarketClick(context,it) }
    }

    companion object {


        fun show(context: Context, appVersion: AppVersion) {
            val builder = UIData.create()
            builder.setDownloadUrl(appVersion.fileUrl)
            builder.setTitle(context.getString(R.string.new_version_detected, appVersion.versionName))
            builder.setContent(appVersion.updateLog)
            // The request's response body is not parsed: DownloadCallback answers success with the
            // UIData built above, so the shown content always comes from appVersion.
            var downloadBuilder =
                AllenVersionChecker.getInstance().requestVersion().setRequestUrl(context.getString(R.string.version_check_url)).request(DownloadCallback(builder))
            // The downloaded APK is named after versionName.
            downloadBuilder.setApkName(appVersion.versionName)
            downloadBuilder.setShowDownloadingDialog(true)
            downloadBuilder.setShowDownloadFailDialog(true)
            downloadBuilder.setOnCancelListener { onCancel() }
            // The library's uiData is ignored; the dialog is built only from appVersion.
            downloadBuilder.setCustomVersionDialogListener { dialogContext, uiData ->
                createDialog(appVersion, dialogContext, uiData)
            }
            downloadBuilder.executeMission(context)
        }

        private fun createDialog(
            appVersion: AppVersion,
            context: Context,
            builder: UIData
        ): Dialog {
            val dialog = AppVersionDialog(context, appVersion)
            return dialog
        }

        private fun onCancel() {
            LogUtils.d("cancel")
        }

        class DownloadCallback(private val builder: UIData) : RequestVersionListener {


            /**
             * A failed request does nothing, so no dialog appears.
             */
            override fun onRequestVersionFailure(message: String) {

            }

            override fun onRequestVersionSuccess(
                downloadBuilder: DownloadBuilder,
                result: String
            ): UIData? {
                return builder
            }
        }


        /**
         * This stops all checker missions, then writes versionCode into the
         * PreferenceDelegate-backed Int under its key, whose default is 0.
         */
        private fun onIgnoreClick(dialog: AppVersionDialog, view: View) {
            AllenVersionChecker.getInstance().cancelAllMission()
            var ignoreVersion: Int by PreferenceDelegate("Aociezebaij2", 0)
            ignoreVersion = dialog.appVersion.versionCode
        }

        /**
         * This logs the UPGRADE_APP event before leaving for the market.
         */
        private fun onGoMarketClick(context: Context, view: View) {
            AppSettings.recordEvent(context, "UPGRADE_APP")
            AndroidVersion.openAppMarket(context)
        }


    }




}
