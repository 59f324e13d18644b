/*
 * Fills the countdown card from the moment that BaseDetailFragment hands to onChanged, and keeps
 * it live with a main-thread ticker that runs between onResume and onPause. Fullscreen comes from
 * the activity's DetailViewModel and hides the info group and the note. The hundredths item is
 * shown only while the fragment is resumed and the moment is not paused; onChanged, onResume and
 * onPause each enforce this.
 */
package com.briverex.ticker.ui.moment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.FragmentMomentBinding
import com.briverex.ticker.db.repository.DetailSettingsRepository
import com.briverex.ticker.ui.text.CountdownMillsItem
import com.briverex.ticker.util.ext.formatDate
import com.briverex.ticker.util.ext.isAfterNow
import com.briverex.ticker.util.ext.isBeforeNow

/**
 * The detail screen's countdown card: the moment's name, note, countdown and date, with a ticking
 * hundredths block while the countdown runs (a paused moment shows its stopped count without it),
 * and its cover once its day has passed. In fullscreen the card keeps the countdown alone.
 */
class MomentFragment : BaseDetailFragment() {

    private lateinit var mBinding: FragmentMomentBinding

    private val mDetailViewModel: DetailViewModel by activityViewModels()

    /**
     * Looked up on each access. The !! throws if the layout lacks countdown_mills.
     */
    private val millsItem: CountdownMillsItem
        get() = mBinding.root.findViewById<CountdownMillsItem>(R.id.countdown_mills)!!

    private val handler = Handler(Looper.getMainLooper())

    /** Rebuilds the countdown text once a second while the card is resumed. */
    private val ticker = object : Runnable {
        override fun run() {
            mBinding.countdownView.setMoment(moment)
            // Reposts itself, so it keeps running until onPause removes it.
            handler.postDelayed(this, 1000)
        }
    }

    /** The date text last animated in, so an unchanged date is not animated again. */
    private var shownDate: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentMomentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view, so settings changed later show only on a new view.
        mBinding.detailConfig = DetailSettingsRepository.findFirst()
        mBinding.countdownVisible = true
        mDetailViewModel.fullscreen.observe(viewLifecycleOwner) { fullscreen ->
            mBinding.groupMomentInfo.visibility = if (fullscreen) View.GONE else View.VISIBLE
            showNote(!fullscreen)
        }
    }

    override fun onChanged(t: List<Moment>) {
        super.onChanged(t)
        val moment = moment ?: return
        mBinding.moment = moment
        mBinding.expired = moment.isAfterNow()
        // Applies the bound values now, before the direct updates to the views below.
        mBinding.executePendingBindings()
        mBinding.countdownView.setMoment(moment)
        mBinding.typedTextView.text = moment.note
        // A null fullscreen value counts as not fullscreen.
        showNote(mDetailViewModel.fullscreen.value != true)
        val date = moment.formatDate(withWeek = true)
        // Only a changed date text is animated, so a data refresh with the same date leaves it
        // still.
        if (date != shownDate) {
            shownDate = date
            mBinding.tvDate.animateText(date)
        }
        // A paused moment's count stands still, so its hundredths do too.
        millsItem.countdown = moment.isBeforeNow()
        // onChanged can arrive while the fragment is not resumed. The item then stays hidden until
        // onResume shows it for an unpaused moment.
        millsItem.visibility = if (moment.pauseAt == null && isResumed) View.VISIBLE else View.GONE
    }

    private fun showNote(show: Boolean) {
        val note = moment?.note
        // An empty or null note stays hidden even outside fullscreen.
        mBinding.typedTextView.visibility = if (show && !note.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Posted rather than run, so the first update comes on the next main-loop pass and then
        // once a second.
        handler.post(ticker)
        if (moment != null && moment!!.pauseAt == null) {
            millsItem.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(ticker)
        // Hidden whatever the moment's state, since nothing ticks while the fragment is paused.
        millsItem.visibility = View.GONE
    }

    companion object {
        val TAG = "MomentFragment"

        /**
         * The moment id is stored under the "id" argument key.
         */
        fun newInstance(momentId: Long): MomentFragment {
            val args = Bundle().apply {
                putLong("id", momentId)
            }
            return MomentFragment().apply {
                arguments = args
            }
        }
    }
}
