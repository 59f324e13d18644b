package com.briverex.ticker.ui.focus

import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import com.blankj.utilcode.util.Utils
import app.moment.TimeSpanQueries
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.db.DBBox
import org.joda.time.DateTime
import org.joda.time.Duration
import uuid.UuidGenerator
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * 专注计时，同一时刻只为一个计时（momentId）走。每段连续走过的时间（开始或继续，到暂停、走完或结束）
 * 存为该计时的一条 TimeSpan；休息不存。
 */
class ClockWork private constructor() {

    companion object {
        /** 走秒中 */
        const val STATUS_TICKING = 0
        const val STATUS_PAUSED = 1
        /** 没有计时 */
        const val STATUS_STOPPED = 2
        /** 专注倒计时已走完，等提交 */
        const val STATUS_FINISHED = 3

        /** 专注：倒计时 */
        const val TYPE_FOCUS = 0
        /** 专注之后的休息：倒计时 */
        const val TYPE_BREAK = 1
        /** 正计时 */
        const val TYPE_CLOCK = 2


        private val work by lazy { ClockWork() }

        fun getInstance(): ClockWork = work
    }

    interface ClockWorkListener {
        /** 每秒一次；percent 是倒计时已走的比例，正计时为 0 */
        fun onTicking(time: String, percent: Float, type: Int)

        /** 暂停：状态变了，不再走秒 */
        fun onRefresh(time: String, percent: Float, type: Int)

        /** 专注倒计时走完（状态 3），或计时结束（状态 2） */
        fun onFinished()

        /** 开始或继续一段计时 */
        fun onClockStart(startAt: DateTime, type: Int)

        /** 一段计时结束；专注和正计时的这段已存为 TimeSpan */
        fun onClockSegment(startAt: DateTime, endAt: DateTime, duration: Duration, type: Int)
    }

    val status = AtomicInteger(STATUS_STOPPED)

    /** 正在计时或上次计时的计时 id；从未计时为 -1 */
    var momentId = -1L
        private set

    var workType = TYPE_CLOCK
        private set

    val isStarted: Boolean
        get() = status.get() != STATUS_STOPPED

    fun isTicking() = status.get() == STATUS_TICKING

    fun isPaused() = status.get() == STATUS_PAUSED

    /** 正计时显示已走的时间，倒计时显示剩下的 */
    val timeString: String
        get() {
            val seconds = if (workType == TYPE_CLOCK) {
                elapsedMillis() / 1000
            } else {
                (maxOf(0L, totalMillis() - elapsedMillis()) + 999) / 1000
            }
            val hours = seconds / 3600
            return if (hours > 0) {
                String.format("%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
            } else {
                String.format("%02d:%02d", seconds / 60, seconds % 60)
            }
        }

    /** The pomodoro's settings as they were when this clock started */
    private var settings = PomoSettings()
    private var segmentStart: DateTime? = null
    private var doneMillis = 0L
    private val listeners = CopyOnWriteArrayList<ClockWorkListener>()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (workType != TYPE_CLOCK && elapsedMillis() >= totalMillis()) {
                finish()
                return
            }
            listeners.forEach { it.onTicking(timeString, percent(), workType) }
            handler.postDelayed(this, 1000)
        }
    }

    fun addListener(listener: ClockWorkListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ClockWorkListener) {
        listeners.remove(listener)
    }

    /** 为 id 开始一次计时；正在走的那段先存下 */
    fun start(id: Long, type: Int) {
        handler.removeCallbacks(tick)
        closeSegment()
        momentId = id
        workType = type
        settings = PomoSettings()
        doneMillis = 0
        status.set(STATUS_TICKING)
        startSegment()
    }

    fun pause() {
        if (!isTicking()) return
        handler.removeCallbacks(tick)
        closeSegment()
        status.set(STATUS_PAUSED)
        listeners.forEach { it.onRefresh(timeString, percent(), workType) }
    }

    fun resume() {
        if (!isPaused()) return
        status.set(STATUS_TICKING)
        startSegment()
    }

    fun stop() {
        if (!isStarted) return
        handler.removeCallbacks(tick)
        closeSegment()
        status.set(STATUS_STOPPED)
        listeners.forEach { it.onFinished() }
    }

    /** 提交：结束这次计时；breakMode 时接着休息 */
    fun commit(breakMode: Boolean) {
        if (breakMode) start(momentId, TYPE_BREAK) else stop()
    }

    private fun startSegment() {
        val startAt = DateTime.now()
        segmentStart = startAt
        listeners.forEach { it.onClockStart(startAt, workType) }
        handler.post(tick)
    }

    private fun finish() {
        closeSegment()
        // 休息走完即结束，专注走完停在状态 3
        status.set(if (workType == TYPE_BREAK) STATUS_STOPPED else STATUS_FINISHED)
        if (settings.vibrate) {
            Utils.getApp().getSystemService(Vibrator::class.java)
                ?.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        }
        listeners.forEach { it.onFinished() }
        // With auto start on, a finished focus goes straight on to its break
        if (workType == TYPE_FOCUS && settings.isAutoNext) start(momentId, TYPE_BREAK)
    }

    private fun closeSegment() {
        val startAt = segmentStart ?: return
        segmentStart = null
        val endAt = DateTime.now()
        val duration = Duration(startAt, endAt)
        doneMillis += duration.millis
        if (workType != TYPE_BREAK) {
            val span = TimeSpan()
            span.startAt = startAt
            span.finishAt = endAt
            span.duration = duration
            span.name = DBBox.momentBox[momentId]?.name
            span.uuid = UuidGenerator.generate()
            span.moment.targetId = momentId
            TimeSpanQueries.saveTimeSpan(span)
        }
        listeners.forEach { it.onClockSegment(startAt, endAt, duration, workType) }
    }

    private fun elapsedMillis() =
        doneMillis + (segmentStart?.let { DateTime.now().millis - it.millis } ?: 0L)

    private fun totalMillis() = 60_000L * if (workType == TYPE_BREAK) settings.shortBreakTime else settings.pomoTime

    private fun percent() =
        if (workType == TYPE_CLOCK) 0f else elapsedMillis().toFloat() / totalMillis()
}
