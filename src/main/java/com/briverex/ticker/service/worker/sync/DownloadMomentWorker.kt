/*
 * Downloads the moment list from the server and reconciles the local repository with it: local
 * items missing remotely are deleted, remote items with a later updateAt overwrite local ones, and
 * remote uuids with no local match are inserted. A nonzero response code only logs the message,
 * while a null response throws through coroutineScope.
 */
package com.briverex.ticker.service.worker.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.api.service.MomentApi
import event.MessageEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.moment.MomentRepository

class DownloadMomentWorker(
    val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    private val momentApi by inject<MomentApi>()

    override suspend fun doWork(): Result = coroutineScope {
        val dump = launch {
            val result = momentApi.getMoments()!!
            if (result.code != 0) {
                LogUtils.e(result.message)
                return@launch
            }
            val newItems = result.data

            //修改（无论删除还是更新）：云上没有，未修改，删除
            MomentRepository.findUnsyncedNotNeedUpdate()
                .forEach { oldItem ->
                    val newItem =
                        newItems.find {
                            it.uuid == oldItem.uuid
                        }
                    if (newItem == null) {
                        // Local items flagged isNeedUpdate are kept even when absent remotely.
                        if (!oldItem.isNeedUpdate) {
                            MomentRepository.deleteMoments(listOf(oldItem))
                            LogUtils.i("Delete:${oldItem.name}")
                        }
                    } else {
                        //云上更新时间大于本地, 更新
                        if (newItem.updateAt.isAfter(oldItem.updateAt)) {
                            // Only a strictly later cloud updateAt triggers this; equal timestamps
                            // leave the local copy unchanged.
                            MomentRepository.saveMoment(
                                oldItem.applyWebMoment(newItem),
                                markUpdate = false
                            )
                            LogUtils.i("Updated from cloud:${newItem.name}")
                        }
                    }
                }

            //新增-本地没有，执行下载
            for (newItem in newItems) {
                // Items handled above already exist locally, so only unseen uuids are inserted
                // here.
                MomentRepository.getByUuid(newItem.uuid)
                    ?: run {
                        MomentRepository.saveMoment(newItem.toMoment(), markUpdate = false)
                        LogUtils.i("Insert:${newItem.name}")
                    }
            }

            // Reached only after a zero response code, since the error path returns earlier.
            EventBus.getDefault().post(MessageEvent(20))
        }
        // Waiting here means success is reported only after reconciliation has finished.
        dump.join()
        Result.success()
    }

}
