/*
 * Runs a once-per-day refresh on the IO dispatcher when called from the main activity. It checks
 * the server for a newer app version and shows AppVersionDialog if one exists. It then merges the
 * server's calendar entries into HuangLiRepository, keyed by date. A persisted timestamp gates
 * both steps.
 */
package com.briverex.ticker.activity

import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.api.result.enums.ClientType
import com.briverex.ticker.api.utils.GsonUtil
import com.briverex.ticker.bean.Huangli
import com.briverex.ticker.db.repository.HuangLiRepository
import com.briverex.ticker.ui.dialog.AppVersionDialog
import com.briverex.ticker.util.AndroidVersion
import com.briverex.ticker.util.C
import com.briverex.ticker.util.ext.request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate
import kotlin.random.Random

internal class OnResumeCoroutine(private val dateTime: DateTime, private val activity: MainActivity) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            dailyUpdate(dateTime, activity)
        }
    }

    private suspend fun dailyUpdate(
        dateTime: DateTime,
        activity: MainActivity
    ) {
        // referencing the object runs its initializer
        AndroidVersion
        C().c(Random(10000).nextInt(), Random(10000).nextInt(), Random(10000).nextInt(), Random(10000).nextInt(), Random(10000).nextInt())

        // The default is one day before now, so on the very first run the gap is a full day and
        // the update goes ahead.
        var checkUpdateAtMills by PreferenceDelegate("chulaa9ohSh4", dateTime.minusDays(1).millis)
        // run at most once per day
        if (Days.daysBetween(DateTime(checkUpdateAtMills), dateTime).days <= 0) return

        request({
            activity.appVersionApi.checkUpgrade(ClientType.ANDROID, 150)
        }, {
            if (!it.data.isNullOrEmpty()) {
                val appVersion = it.data[0]
                val ignoreVersion by PreferenceDelegate("Aociezebaij2", 0)
                // The stored ignore value defaults to 0, so any positive versionCode shows the
                // dialog until a version is recorded there.
                if (appVersion.versionCode.toInt() > ignoreVersion) {
                    AppVersionDialog.show(activity, appVersion)
                }
            }
        })

        val gson = GsonUtil.getGson()
        request({
            activity.momentApi.getCalendar()
        }, { result ->
            result.data.forEach { webHL ->
                val newHuangLi = gson.fromJson(gson.toJson(webHL), Huangli::class.java)
                // The year, month and day fields are parsed to build the date used as the lookup
                // key below.
                newHuangLi.localDate = LocalDate(webHL.year.toInt(), webHL.month.toInt(), webHL.dayOfMonth.toInt())

                val existed = HuangLiRepository.findByDate(newHuangLi.localDate)
                // The stored row's id is carried over, so put gets the same id as the existing
                // entry for that date.
                if (existed != null) {
                    newHuangLi.id = existed.id
                }
                HuangLiRepository.put(newHuangLi)
            }
        })

        // Saving this run's time makes the check above skip further runs until at least one full
        // day has passed.
        checkUpdateAtMills = dateTime.millis
    }

}
