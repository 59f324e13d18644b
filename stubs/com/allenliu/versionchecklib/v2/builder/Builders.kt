// Stand-in for CheckVersionLib v2's builders (com.allenliu.versionchecklib.v2.builder, served by no
// registry here), written from the project's callers alone: a version request goes to the given URL on a
// background thread; its answer, back on the main thread, goes to the listener, and the UIData it gives
// is shown in the caller's dialog.
package com.allenliu.versionchecklib.v2.builder

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener
import com.allenliu.versionchecklib.v2.callback.OnCancelListener
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/** What the version dialog shows and where the new version is downloaded from. */
class UIData private constructor() {
    private var title: String? = null
    private var content: String? = null
    private var downloadUrl: String? = null

    fun setTitle(title: String?) = apply { this.title = title }

    fun setContent(content: String?) = apply { this.content = content }

    fun setDownloadUrl(downloadUrl: String?) = apply { this.downloadUrl = downloadUrl }

    companion object {
        @JvmStatic
        fun create() = UIData()
    }
}

/** A version request being set up: the URL asked. */
class RequestVersionBuilder internal constructor() {
    private var requestUrl: String? = null

    fun setRequestUrl(requestUrl: String) = apply { this.requestUrl = requestUrl }

    /** The mission for this request, which [DownloadBuilder.executeMission] starts. */
    fun request(listener: RequestVersionListener) = DownloadBuilder(requestUrl!!, listener)
}

/**
 * One mission: the version request, then the dialog for the version it found. The apk name and the
 * downloading/failure dialog switches are kept for the download, which only the library's own dialog starts.
 */
class DownloadBuilder internal constructor(private val requestUrl: String, private val listener: RequestVersionListener) {
    private var apkName: String? = null
    private var showDownloadingDialog = false
    private var showDownloadFailDialog = false
    private var onCancelListener: OnCancelListener? = null
    private var customVersionDialogListener: CustomVersionDialogListener? = null

    @Volatile
    private var cancelled = false
    private var dialog: Dialog? = null
    private val main = Handler(Looper.getMainLooper())

    fun setApkName(apkName: String?) = apply { this.apkName = apkName }

    fun setShowDownloadingDialog(show: Boolean) = apply { showDownloadingDialog = show }

    fun setShowDownloadFailDialog(show: Boolean) = apply { showDownloadFailDialog = show }

    fun setOnCancelListener(listener: OnCancelListener) = apply { onCancelListener = listener }

    fun setCustomVersionDialogListener(listener: CustomVersionDialogListener) = apply { customVersionDialogListener = listener }

    /** Requests the URL in the background; the listener hears the answer on the main thread, then the dialog shows. */
    fun executeMission(context: Context) {
        AllenVersionChecker.getInstance().started(this)
        thread(name = "version-check") {
            val answer = runCatching { get(requestUrl) }
            main.post {
                if (cancelled) return@post
                answer.onSuccess { showVersion(context, listener.onRequestVersionSuccess(this, it)) }
                    .onFailure { end(); listener.onRequestVersionFailure(it.toString()) }
            }
        }
    }

    private fun showVersion(context: Context, uiData: UIData?) {
        val custom = customVersionDialogListener
        // Without a custom dialog listener this stub shows nothing and just ends the mission,
        // whereas the library then shows its own version dialog.
        if (uiData == null || custom == null) {
            end()
            return
        }
        dialog = custom.getCustomVersionDialog(context, uiData).apply {
            setOnCancelListener { onCancelListener?.onCancel() }
            setOnDismissListener { end() }
            show()
        }
    }

    internal fun cancel() {
        cancelled = true
        main.post { dialog?.dismiss() }
    }

    private fun end() = AllenVersionChecker.getInstance().ended(this)

    private fun get(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        try {
            if (connection.responseCode !in 200..299) throw java.io.IOException("HTTP ${connection.responseCode}")
            return connection.inputStream.bufferedReader().readText()
        } finally {
            connection.disconnect()
        }
    }
}
