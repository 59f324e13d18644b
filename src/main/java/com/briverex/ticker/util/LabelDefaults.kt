/*
 * Holds a fixed set of built-in labels, each one shared Label object with a zero or negative id,
 * exposed through getters, an id lookup and an ordered list. localizeLabelNames rewrites the names
 * of those same objects in place, so every holder of one sees the new text; until it runs with a
 * Context, the names stay as first built here.
 */
package com.briverex.ticker.util

import android.content.Context
import com.briverex.ticker.R
import com.briverex.ticker.bean.Label

object LabelDefaults {
    const val ALL = 0L

    private val LABEL_ALL = Label("全部", 0)
    private val LABEL_COUNTDOWN = Label("倒计时", -1L)
    private val LABEL_COUNTING = Label("正计时", -2L)
    private val LABEL_TIME_USAGE = Label("用时统计", -6L)
    private val LABEL_BIRTHDAY = Label("生日", -3L)
    private val LABEL_TIME_PROGRESS = Label("时间进度", -5L)
    private val LABEL_ANNIVERSARY = Label("纪念日", -4L)
    
    /**
     * Must stay below the label fields, since object properties initialise in declaration order;
     * this order is what getSystemLabels returns.
     */
    private val SYSTEM_LABELS = listOf(LABEL_ALL, LABEL_COUNTING, LABEL_COUNTDOWN, LABEL_ANNIVERSARY, LABEL_BIRTHDAY, LABEL_TIME_PROGRESS, LABEL_TIME_USAGE)

    /**
     * These ids match the ids given to the label objects above, so findById accepts any of them.
     */
    const val COUNTDOWN = -1L
    @Deprecated("别用")
    const val COUNTING = -2L
    const val BIRTHDAY = -3L
    const val ANNIVERSARY = -4L
    const val TIME_PROGRESS = -5L
    const val TIME_USAGE = -6L

    /**
     * Linear search of the shared list; an id outside 0 to -6 gives null.
     */
    fun findById(id: Long): Label? {
        return SYSTEM_LABELS.firstOrNull { it.id == id }
    }

    fun localizeLabelNames(context: Context) {
        LABEL_ALL.name = context.getString(R.string.all)
        LABEL_COUNTING.name = context.getString(R.string.counting)
        LABEL_COUNTDOWN.name = context.getString(R.string.countdown)
        LABEL_ANNIVERSARY.name = context.getString(R.string.memorial_day)
        LABEL_BIRTHDAY.name = context.getString(R.string.birthday)
        LABEL_TIME_PROGRESS.name = context.getString(R.string.time_progress)
        LABEL_TIME_USAGE.name = context.getString(R.string.time_usage)
    }

    fun getLabelAll()=LABEL_ALL
    fun getLabelCountdown()=LABEL_COUNTDOWN
    fun getLabelCounting()=LABEL_COUNTING
    fun getLabelTimeUsage()=LABEL_TIME_USAGE
    fun getLabelBirthday()=LABEL_BIRTHDAY
    fun getLabelTimeProgress()=LABEL_TIME_PROGRESS
    fun getLabelAnniversary()=LABEL_ANNIVERSARY
    fun getSystemLabels()=SYSTEM_LABELS
}
