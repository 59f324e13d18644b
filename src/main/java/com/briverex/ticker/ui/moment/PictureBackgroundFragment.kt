/*
 * Draws the moment's background through BindingAdapters.setMomentBackground each time
 * BaseDetailFragment delivers a change. It starts and stops the picture view's motion with the
 * fragment's resume and pause.
 */
package com.briverex.ticker.ui.moment

import adapters.BindingAdapters
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.FragmentBgPictureBinding
import com.briverex.ticker.db.repository.DetailSettingsRepository

/**
 * The detail screen's picture background: the moment's background picture, else its cover, else the
 * default picture, slowly moving while the screen is resumed unless the detail settings keep the
 * background still.
 */
class PictureBackgroundFragment : BaseDetailFragment() {

    private lateinit var binding: FragmentBgPictureBinding

    /**
     * Read lazily on the first resume and then kept, so a settings change shows only in a new
     * fragment.
     */
    private val animate by lazy { DetailSettingsRepository.findFirst().isAnimateBackground }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBgPictureBinding.inflateBinding(inflater, container, false)
        return binding.root
    }

    override fun onChanged(t: List<Moment>) {
        super.onChanged(t)
        // Changes that come before the moment is known are skipped.
        val moment = moment ?: return
        BindingAdapters.setMomentBackground(binding.pictureView, moment)
    }

    override fun onResume() {
        super.onResume()
        // With animation off, the picture view is never resumed, so it stays still.
        if (animate) {
            binding.pictureView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paused unconditionally, so a view that was never started is paused too.
        binding.pictureView.onPause()
    }

    companion object {
        val TAG = "PictureBackgroundFragment"

        /**
         * The moment id is stored under the "id" argument key.
         */
        fun newInstance(momentId: Long): PictureBackgroundFragment {
            val args = Bundle().apply {
                putLong("id", momentId)
            }
            return PictureBackgroundFragment().apply {
                arguments = args
            }
        }
    }
}
