/*
 * When auto sync is on, gathers the images of visible moments that exist on disk and hands them as
 * one batch to the OSS uploader. It then blocks the worker thread on a latch until each file has
 * reported. For each uploaded file, the callback swaps the moment's image for the returned URL,
 * saves the moment and counts the latch down; failures are logged and counted down too.
 */
package com.briverex.ticker.service.worker.sync

import android.content.Context
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.OssApi
import com.briverex.ticker.api.oss.OssFile
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.service.worker.BaseWorker
import com.briverex.ticker.util.FileUtils
import java.io.File
import java.util.concurrent.CountDownLatch
import app.moment.MomentRepository
import account.AccountManager

class UploadImageWorker(val context: Context, workerParameters: WorkerParameters) :
    BaseWorker(context, workerParameters) {
    override fun doWork(): Result {
        val autoSyncSettings = AccountManager
        if (autoSyncSettings.isAutoSyncEnabled()) {
            val list = MomentRepository.getVisible()
            val files = ArrayList<OssFile>()
            for (moment in list) {
                // If toFile() yields null, the stored image string is used directly as a path.
                val imgPath = with(FileUtils) { moment.image.toFile() } ?: File(moment.image)
                // Missing files are skipped, so they never enter the batch or the latch count.
                if (imgPath.exists()) {
                    val ossFile = OssFile()
                    ossFile.file = imgPath
                    ossFile.uuid = moment.uuid
                    files.add(ossFile)
                }
            }
            if (files.isNotEmpty()) {
                // The count equals the batch size. With 3 files, await returns only after 3 calls
                // across onProgress and onFailure.
                val latch = CountDownLatch(files.size)
                LogUtils.d("执行上传图片任务，数量：" + files.size)
                OssApi.getInstance().uploadOssFiles(context, files, "moment", UploadCallback(files, latch))
                // Block until every file has reported either progress or failure
                try {
                    latch.await()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } finally {
                    return Result.success()
                }
            } else {
                return Result.success()
            }
        } else {
            return Result.success()
        }
    }

    private class UploadCallback(
        private val files: ArrayList<OssFile>,
        private val latch: CountDownLatch
    ) :
        Api.BatchResultsCallback<OssFile> {
        override fun onProgress(current: Int, total: Int, result: OssFile) {
            // The moment is found again through the uuid stored in the OssFile. If it no longer
            // exists, only the latch is counted down.
            val moment = MomentRepository.getByUuid(result.uuid)
            if (moment != null) {
                moment.image = result.url
                MomentRepository.saveMoment(moment)
            }
            LogUtils.d("执行上传图片任务，当前:" + current + " 总共:" + total)
            latch.countDown()
        }

        /**
         * index points into files, which lets the log name the local file that failed.
         */
        override fun onFailure(index: Int, error: ResultError) {
            LogUtils.e(
                "执行上传图片任务出错，当前:" + index + " 错误信息:" + error.message +
                    "\n 文件:" + files[index].file.absoluteFile
            )
            latch.countDown()
        }

        /**
         * onFinish leaves the latch alone, so the wait ends only through the per-file callbacks.
         */
        override fun onFinish() {
            LogUtils.d("上传图片任务结束")
        }
    }
}
