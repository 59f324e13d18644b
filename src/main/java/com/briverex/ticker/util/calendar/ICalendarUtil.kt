/*
 * Loads an iCalendar feed into Moment records. subscribe reads the stored feed URL, downloads it
 * on the IO dispatcher and passes the text to importEvents. importEvents maps each event onto an
 * existing or new Moment keyed by the event UID, archives stored calendar events absent from the
 * feed, then saves the mapped list. unsubscribe deletes the stored URL and the imported events.
 */
package com.briverex.ticker.util.calendar

import account.AccountManager
import biweekly.Biweekly
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.db.repository.KeyValueRepository
import com.briverex.ticker.util.ConfigKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import app.moment.MomentRepository

object ICalendarUtil : KoinComponent {
    /**
     * One client shared by every subscribe call.
     */
    private val httpClient = OkHttpClient()

    fun getHttpClient(): OkHttpClient {
        return httpClient
    }

    fun importEvents(icsData: String) {
        val icsFile = Biweekly.parse(icsData)
        // Only the first calendar in the data is read; if parsing yields none, first() throws, and
        // importEvents does not catch it.
        val events = icsFile.first().events

        val moments = events.map { event ->
            val uid = event.uid.value
            // Looking up by UID makes a re-import update the same Moment instead of adding a
            // duplicate; only new ones get a random template image.
            val moment: Moment = MomentRepository.getByUuid(uid) ?: Moment().apply {
                // 初始化变量
                image = Utils.getApp()
                    .resources.getStringArray(R.array.template_images).random()
            }
            moment.apply {
                isNeedUpdate = false
                name = event.summary?.value ?: ""
                note = event.description?.value ?: ""
                // Builds the DateTime from the start's epoch millis in the default time zone.
                val dateTime = DateTime(event.dateStart.value.time)
                solarDate = dateTime.toLocalDate()
                // 全天事件不设置时间
                if (event.dateStart.value.hasTime()) {
                    // For all-day events time is left untouched, so an existing Moment keeps
                    // whatever time it had.
                    time = dateTime.toLocalTime()
                }
                // 存储事件的 UID
                icsEventUID = uid
                this.uuid = uid

                if (event.recurrenceRule != null) {
                    // 提取 RRULE（重复规则）
                    rrule = event.recurrenceRule.value.toString()
                }
            }
        }.toList()

        MomentRepository.run {
            // 归档被本次订阅删除的事件
            val iterator = getIcsEvents().toMutableList().iterator()
            while (iterator.hasNext()) {
                val moment = iterator.next()
                // An event counts as removed when no parsed event shares its icsEventUID, e.g.
                // stored A, B, C and feed A, C archives B.
                if (!moments.any { it.icsEventUID == moment.icsEventUID }) {
                    archive(moment)
                    iterator.remove()
                }
            }

            // Runs after archiving, so surviving events are written with the freshly parsed
            // values.
            putMoments(moments)
        }
    }

    suspend fun subscribe() {
        // With auto sync off, nothing is fetched or changed.
        if (!AccountManager.isAutoSyncEnabled()) {
            return
        }

        withContext(Dispatchers.IO) {
            // Without a stored subscription, only the withContext block is left and nothing is
            // imported.
            val calendarSubscription = KeyValueRepository.get(ConfigKeys.calendarSubscriptionKey()) ?: return@withContext
            val webUrl = calendarSubscription.value
            val request = Request.Builder().url(webUrl).build()

            try {
                // execute() blocks the thread, which is why this runs on Dispatchers.IO; a null
                // body throws on the next line.
                val body = getHttpClient().newCall(request).execute().body
                importEvents(body!!.string())
            } catch (e: Exception) {
                // Network, parse and null-body errors are only printed, so subscribe returns
                // normally either way.
                e.printStackTrace()
            }
        }
    }

    fun unsubscribe() {
        // 删除订阅
        KeyValueRepository.remove(ConfigKeys.calendarSubscriptionKey())
        // 清除从日历导入的标记日期
        MomentRepository.removeIcsEvents()
    }

}
