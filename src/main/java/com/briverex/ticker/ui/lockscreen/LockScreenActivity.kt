/*
 * Fills a card stack with the chosen moments and finishes when none are chosen or when all have
 * been swiped away. The window is flagged to show over the keyguard before the layout is set. The
 * time is drawn at once and then on each minute tick, from a receiver that is registered only once
 * cards exist. The background follows whichever card is on top.
 */
package com.briverex.ticker.ui.lockscreen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceManager
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.ActivityLockScreenBinding
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.ImageLoader
import com.briverex.ticker.util.ext.formatDate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import org.joda.time.DateTime

/**
 * The lock screen that [LockScreenReceiver] opens when the screen turns on: the time and date over the
 * moments chosen for it (the preferences' lock-screen moments), one card each in a stack. Swiping the
 * cards away, the last one included, unlocks: the screen closes.
 */
class LockScreenActivity : AppCompatActivity() {

    lateinit var binding: ActivityLockScreenBinding

    /** The chosen moments' cards. */
    val adapter = CardAdapter()

    private lateinit var manager: CardStackLayoutManager

    /** Keeps the time shown current, once a minute. */
    private val timeTicker = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = showTime()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and the content, so the window flags are in place before the
        // layout is set.
        showOverLockScreen()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lock_screen)
        val moments = chosenMoments()
        if (moments.isEmpty()) {
            // Returns before manager is set and before the receiver is registered, which onDestroy
            // relies on.
            finish()
            return
        }
        manager = CardStackLayoutManager(this, object : CardStackListenerAdapter() {
            override fun onCardSwiped(direction: Direction) {
                // topPosition counts the swiped cards. With three moments, the third swipe makes
                // it 3, equal to itemCount, and the screen closes.
                if (manager.topPosition >= adapter.itemCount) finish()
            }

            override fun onCardAppeared(view: android.view.View, position: Int) {
                // Each card that comes to the top sets the background, so the background changes
                // as the stack is swiped.
                showBackground(adapter.getItem(position))
            }
        })
        binding.cardStack.layoutManager = manager
        binding.cardStack.adapter = adapter
        adapter.setList(moments)
        showTime()
        // ACTION_TIME_TICK is only delivered to a receiver registered in code, and it arrives once
        // a minute.
        registerReceiver(timeTicker, IntentFilter(Intent.ACTION_TIME_TICK))
    }

    override fun onResume() {
        super.onResume()
        binding.shimmerView.startShimmer()
    }

    override fun onPause() {
        super.onPause()
        binding.shimmerView.stopShimmer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // manager is set only on the path that registers the receiver. Unregistering a receiver
        // that was never registered throws.
        if (::manager.isInitialized) unregisterReceiver(timeTicker)
    }

    /**
     * The moments the lock screen shows: every visible one while the preferences' "show all" flag is set (the
     * default), otherwise those ticked there.
     */
    private fun chosenMoments(): List<Moment> {
        // When the flag is unset it counts as true, so every visible moment is shown.
        val showAll = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(KEY_SHOW_ALL, true)
        return MomentRepository.getVisible().filter { showAll || it.isShowInLockScreen }
    }

    /** Shows this window over the keyguard and turns the screen on for it. */
    private fun showOverLockScreen() {
        // setShowWhenLocked and setTurnScreenOn exist from API 27. Older releases use the window
        // flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun showTime() {
        val now = DateTime.now()
        // Always shows 24-hour time, whatever the device's clock setting is.
        binding.tvTime.text = now.toString("HH:mm")
        binding.tvDate.text = DateUtils.formatDateTime(this, now.millis,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY)
    }

    /** The top card's background picture behind the screen, when it has one. */
    private fun showBackground(moment: Moment) {
        val picture = moment.bgPicturePath
        // Clears the previous card's picture, which would otherwise stay behind a card that has
        // none.
        if (picture.isNullOrEmpty()) {
            binding.ivBackground.setImageDrawable(null)
        } else {
            ImageLoader.with(this).load(picture).into(binding.ivBackground)
        }
    }

    /** One card per moment: its name, countdown and date. */
    class CardAdapter : BaseQuickAdapter<Moment, BaseViewHolder>(R.layout.item_lock_screen_card) {
        override fun convert(holder: BaseViewHolder, item: Moment) {
            holder.setText(R.id.tv_name, item.name)
            // A fresh CountdownFormatter is built on each bind, so each card shows the count as of
            // the time it was bound. The minute tick only redraws the clock, not the cards.
            holder.setText(R.id.tv_days, CountdownFormatter(context).setMoment(item).setValueSize(36).setAppendSuffix(true).buildSpannedText())
            holder.setText(R.id.tv_date, item.formatDate(true, false, false, false))
        }
    }

    companion object {
        /** The preferences' "every moment on the lock screen" flag (PreferencesFragment writes it). */
        const val KEY_SHOW_ALL = "aXa2thegee7d"
    }
}
