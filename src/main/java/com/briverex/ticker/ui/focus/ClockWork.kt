/*
 * Runs one shared clock on the main looper, and start, pause, resume, stop and commit move its
 * status between ticking, paused, finished and stopped. Each of those moves closes the open
 * segment, opens a new one, or both. Elapsed time is doneMillis from the closed segments plus the
 * age of the open one, so a pause freezes it. timeString and percent measure that time against the
 * minutes in the settings captured at start. The tick runnable reposts itself every second until a
 * countdown runs out; finish then stores the last stretch, may vibrate and may chain a break.
 * Listeners hear of every tick, segment start, segment end and finish.
 */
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
 * The focus clock, running for one moment (momentId) at a time. Each stretch timed without a break
 * (from a start or resume to a pause, the end of the countdown or a stop) is stored as a TimeSpan of that
 * moment; breaks are not stored.
 */
class ClockWork private constructor() {

    companion object {
        /** Ticking */
        const val STATUS_TICKING = 0
        const val STATUS_PAUSED = 1
        /** No clock */
        const val STATUS_STOPPED = 2
        /** The focus countdown has run out, waiting to be committed */
        const val STATUS_FINISHED = 3

        /** Focus: a countdown */
        const val TYPE_FOCUS = 0
        /** The break after a focus: a countdown */
        const val TYPE_BREAK = 1
        /** A count-up clock */
        const val TYPE_CLOCK = 2


        /**
         * Built on the first getInstance call, so every caller shares this one clock, with its
         * listeners and its handler.
         */
        private val work by lazy { ClockWork() }

        fun getInstance(): ClockWork = work
    }

    interface ClockWorkListener {
        /** Once a second; percent is the share of the countdown gone, 0 for a count-up clock */
        fun onTicking(time: String, percent: Float, type: Int)

        /** Paused: the status changed and the seconds stop */
        fun onRefresh(time: String, percent: Float, type: Int)

        /** The focus countdown ran out (status 3), or the clock ended (status 2) */
        fun onFinished()

        /** A stretch starts or resumes */
        fun onClockStart(startAt: DateTime, type: Int)

        /** A stretch ended; a focus or count-up stretch is stored as a TimeSpan by then */
        fun onClockSegment(startAt: DateTime, endAt: DateTime, duration: Duration, type: Int)
    }

    /**
     * Its value decides which of pause, resume and stop act at all, and FocusItem picks its colour
     * from it.
     */
    val status = AtomicInteger(STATUS_STOPPED)

    /** The moment timed now or last; -1 when nothing was ever timed */
    var momentId = -1L
        private set

    var workType = TYPE_CLOCK
        private set

    val isStarted: Boolean
        get() = status.get() != STATUS_STOPPED

    fun isTicking() = status.get() == STATUS_TICKING

    fun isPaused() = status.get() == STATUS_PAUSED

    /** A count-up clock shows the time gone, a countdown the time left */
    val timeString: String
        get() {
            // A count-up clock shows whole elapsed seconds rounded down. A countdown rounds the
            // seconds left up: with 25 minutes and 1.2 s gone, 1498800 ms left gives
            // (1498800+999)/1000 = 1499 s, shown as 24:59. It reads 00:00 only when nothing is
            // left.
            val seconds = if (workType == TYPE_CLOCK) {
                elapsedMillis() / 1000
            } else {
                (maxOf(0L, totalMillis() - elapsedMillis()) + 999) / 1000
            }
            val hours = seconds / 3600
            // Hours show only past 59:59; 3725 s gives hours 1, minutes 62 % 60 = 2 and seconds 5,
            // so 1:02:05.
            return if (hours > 0) {
                String.format("%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
            } else {
                String.format("%02d:%02d", seconds / 60, seconds % 60)
            }
        }

    /** The pomodoro's settings as they were when this clock started */
    private var settings = PomoSettings()
    /**
     * Null while paused, stopped or finished, which makes closeSegment return at once and keeps
     * elapsedMillis from growing.
     */
    private var segmentStart: DateTime? = null
    /**
     * Milliseconds of the segments of this clock already closed; start resets it to 0.
     */
    private var doneMillis = 0L
    /**
     * Iteration runs over a snapshot, so a listener added or removed inside a callback does not
     * disturb the loop in progress.
     */
    private val listeners = CopyOnWriteArrayList<ClockWorkListener>()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            // The check comes before notifying, so the last tick of a countdown calls finish
            // instead of sending a 00:00 onTicking. A count-up clock never ends here.
            if (workType != TYPE_CLOCK && elapsedMillis() >= totalMillis()) {
                finish()
                return
            }
            listeners.forEach { it.onTicking(timeString, percent(), workType) }
            // Every run happens on the main thread; pause, stop, start and finish's early return
            // end the chain.
            handler.postDelayed(this, 1000)
        }
    }

    fun addListener(listener: ClockWorkListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ClockWorkListener) {
        listeners.remove(listener)
    }

    /** Starts a clock for id; the stretch running is stored first */
    fun start(id: Long, type: Int) {
        // Drops a pending tick of the previous clock, so two tick chains never run at once.
        handler.removeCallbacks(tick)
        // The previous clock's open stretch is stored under its own momentId and type before those
        // fields are overwritten.
        closeSegment()
        momentId = id
        workType = type
        // The settings are read fresh here. Edits saved later apply from the next start, and a
        // running clock keeps these values.
        settings = PomoSettings()
        doneMillis = 0
        status.set(STATUS_TICKING)
        startSegment()
    }

    fun pause() {
        // Only a ticking clock pauses; a paused, finished or stopped one is left as is.
        if (!isTicking()) return
        handler.removeCallbacks(tick)
        closeSegment()
        status.set(STATUS_PAUSED)
        listeners.forEach { it.onRefresh(timeString, percent(), workType) }
    }

    fun resume() {
        // Only a paused clock resumes; a finished focus waits for commit or stop.
        if (!isPaused()) return
        status.set(STATUS_TICKING)
        startSegment()
    }

    fun stop() {
        // Also ends a finished clock. It has no open segment, so only its status and the listeners
        // change.
        if (!isStarted) return
        handler.removeCallbacks(tick)
        closeSegment()
        status.set(STATUS_STOPPED)
        listeners.forEach { it.onFinished() }
    }

    /** Commits: ends this clock, and goes on to the break when breakMode */
    fun commit(breakMode: Boolean) {
        // With breakMode, the same moment goes on to a break countdown; otherwise the clock ends.
        if (breakMode) start(momentId, TYPE_BREAK) else stop()
    }

    private fun startSegment() {
        val startAt = DateTime.now()
        segmentStart = startAt
        listeners.forEach { it.onClockStart(startAt, workType) }
        // Posted rather than run, so the first onTicking comes on a later main-loop turn, after
        // onClockStart.
        handler.post(tick)
    }

    private fun finish() {
        closeSegment()
        // A break run out ends the clock; a focus run out stays in status 3
        status.set(if (workType == TYPE_BREAK) STATUS_STOPPED else STATUS_FINISHED)
        // Vibrates for 500 ms when the captured settings ask for it; a null vibrator service is
        // skipped.
        if (settings.vibrate) {
            Utils.getApp().getSystemService(Vibrator::class.java)
                ?.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        }
        listeners.forEach { it.onFinished() }
        // With auto start on, a finished focus goes straight on to its break
        if (workType == TYPE_FOCUS && settings.isAutoNext) start(momentId, TYPE_BREAK)
    }

    private fun closeSegment() {
        // Returns when no segment is open, so closing twice, or after a pause, stores nothing
        // twice.
        val startAt = segmentStart ?: return
        segmentStart = null
        val endAt = DateTime.now()
        val duration = Duration(startAt, endAt)
        doneMillis += duration.millis
        // A break stretch only adds to doneMillis. A focus or count-up stretch becomes a TimeSpan
        // tied to momentId and named after the moment as it is at close time.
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

    /**
     * Minutes from the captured settings; pomoTime 25 gives 1500000 ms. The tick never compares a
     * count-up clock with it.
     */
    private fun totalMillis() = 60_000L * if (workType == TYPE_BREAK) settings.shortBreakTime else settings.pomoTime

    /**
     * Share of the countdown gone; 6 of 25 minutes gives 0.24.
     */
    private fun percent() =
        if (workType == TYPE_CLOCK) 0f else elapsedMillis().toFloat() / totalMillis()
}
