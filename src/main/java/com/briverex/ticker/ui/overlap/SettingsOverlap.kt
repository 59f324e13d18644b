/*
 * Runs the single overlay settings window. show builds it, preselects the moment the overlay now
 * shows and folds the countdown card, and taps set chosen and the title. save marks the chosen
 * moment as an overlay, stores its id and hands it to OverlapManager. hide stores the id and a
 * hidden status and posts the notification. dismiss clears the state and unfolds the card.
 */
package com.briverex.ticker.ui.overlap

import android.view.LayoutInflater
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.moment.MomentRepository
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.OverlapSettingsBinding
import com.briverex.ticker.ui.adapter.OverlapItemAdapter
import com.briverex.ticker.util.NotificationIds
import floating.FloatWindow

/**
 * The overlay settings (OverlapSettingsBinding): the visible moments (OverlapItemAdapter) to choose
 * the one the overlay shows, saved with the save button; the delete button turns the overlay off
 * and the hide button folds it into a notification until that is tapped.
 */
class SettingsOverlap private constructor() {

    companion object {
        val inst by lazy { SettingsOverlap() }
    }

    private var binding: OverlapSettingsBinding? = null
    private var chosen: Moment? = null

    fun show() {
        // While the window is open, another call to show does nothing.
        if (FloatWindow.isShowing(OverlapManager.TAG_OVERLAP_SETTINGS)) return
        val app = Utils.getApp()
        val binding = OverlapSettingsBinding.inflate(LayoutInflater.from(app))
        val adapter = OverlapItemAdapter()
        binding.momentList.layoutManager = LinearLayoutManager(app)
        binding.momentList.adapter = adapter
        // Starts from the moment the overlay shows, or from none with the choose prompt.
        choose(binding, shownOverlapMoment())
        adapter.setOnItemClickListener { _, _, position -> choose(binding, adapter.getItem(position)) }
        binding.cancelText.setOnClickListener { dismiss() }
        binding.saveText.setOnClickListener { save() }
        binding.deleteImage.setOnClickListener { OverlapManager.resetOverlaps() }
        binding.hideImage.setOnClickListener { hide() }

        FloatWindow.show(
            OverlapManager.TAG_OVERLAP_SETTINGS, binding.root,
            app.resources.getDimensionPixelSize(R.dimen.clock_overlap_top)
        )
        this.binding = binding
        CountdownOverlap.inst.onSettingsShown(true)
    }

    private fun choose(binding: OverlapSettingsBinding, moment: Moment?) {
        chosen = moment
        binding.titleText.text = if (moment == null) {
            binding.root.context.getString(R.string.overlap_settings_choose)
        } else {
            binding.root.context.getString(R.string.overlap_settings_chosen, moment.name)
        }
    }

    /**
     * Stores the chosen moment as the overlay's and shows it in the window its type takes.
     */
    private fun save() {
        // With nothing chosen, save does nothing and the window stays open.
        val moment = chosen ?: return
        // The moment is written only when its overlap flag has to be set.
        if (!moment.isOverlap) {
            moment.isOverlap = true
            MomentRepository.saveMoment(moment)
        }
        // A local delegated property, so assigning it writes the preference. hide writes the same
        // key.
        var momentId by PreferenceDelegate("aeph7iGhi2ko", -1L)
        momentId = moment.id
        // Dismissed first, so the card unfolds before OverlapManager updates the overlay.
        dismiss()
        OverlapManager.updateOverlap(moment)
    }

    /**
     * Closes the overlay windows and posts the notification whose tap shows them again.
     */
    private fun hide() {
        // Falls back to the shown moment. With neither, nothing is hidden.
        val moment = chosen ?: shownOverlapMoment() ?: return
        var momentId by PreferenceDelegate("aeph7iGhi2ko", -1L)
        momentId = moment.id
        var status by PreferenceDelegate("riteiqu1yooM", 0)
        status = OverlapManager.STATUS_HIDDEN
        OverlapManager.dismissOverlays()
        val app = Utils.getApp()
        NotificationManagerCompat.from(app)
            .notify(NotificationIds.OVERLAP_NOTIFICATION_ID, OverlapManager.buildOverlapNotification(app, moment.id))
    }

    fun dismiss() {
        FloatWindow.dismiss(OverlapManager.TAG_OVERLAP_SETTINGS)
        binding?.unbind()
        binding = null
        chosen = null
        // Unfolds the countdown card on every close, whether by cancel or by save.
        CountdownOverlap.inst.onSettingsShown(false)
    }
}
