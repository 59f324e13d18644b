/*
 * Shows one moment as a share card and gives part of its layout to BaseImageShareFragment through
 * shareView. newInstance packs the picture, signed day count, name and note into the arguments,
 * and onViewCreated reads them back into the binding. The fragment therefore has to be made
 * through newInstance, because requireArguments throws when there are none. The date lines come
 * from the device clock at the moment the view is built, not from the moment being shared.
 */
package com.briverex.ticker.ui.fragment.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briverex.ticker.R
import com.briverex.ticker.activity.PhotoViewerActivity
import com.briverex.ticker.databinding.FragmentShareMomentBinding
import com.briverex.ticker.util.ImageLoader
import com.briverex.ticker.util.ext.formatSolarDate
import com.briverex.ticker.util.ext.formatWeek
import org.joda.time.LocalDate
import kotlin.math.abs

/**
 * The picture card of the share screen: the moment's picture, name, days to go (or gone) and note,
 * dated the day it is shared. A tap on the picture opens it full screen.
 */
class ShareImageFragment : BaseImageShareFragment() {

    private lateinit var mBinding: FragmentShareMomentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentShareMomentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // newInstance may store a null name. The two-argument getString turns an absent or null
        // value into the empty string, so the loader, the title and the viewer never get null.
        val image = args.getString(ARG_IMAGE, "")
        val name = args.getString(ARG_NAME, "")
        val days = args.getInt(ARG_DAYS)
        ImageLoader.with(mBinding.imgMoment).load(image).centerCrop().into(mBinding.imgMoment)
        mBinding.imgMoment.setOnClickListener { PhotoViewerActivity.start(requireContext(), image, name) }
        mBinding.tvTitle.text = name
        // A negative count is the days since the moment's day.
        mBinding.tvDays.text = getString(if (days < 0) R.string.share_days_since else R.string.share_days_left, abs(days))
        // The note uses the one-argument getString, so a null note just leaves the text empty.
        mBinding.tvNote.text = args.getString(ARG_NOTE)
        val today = LocalDate.now()
        mBinding.tvDate.text = formatSolarDate(today)
        mBinding.tvDayOfWeek.text = formatWeek(today)
    }

    /**
     * Only the layoutShare container is returned, not the whole inflated root.
     */
    override fun shareView(): View = mBinding.layoutShare

    companion object {
        private const val ARG_IMAGE = "image"
        private const val ARG_DAYS = "days"
        private const val ARG_NAME = "name"
        private const val ARG_NOTE = "note"

        fun newInstance(image: String, days: Int, name: String?, note: String?): ShareImageFragment {
            val args = Bundle()
            args.putString(ARG_IMAGE, image)
            args.putInt(ARG_DAYS, days)
            args.putString(ARG_NAME, name)
            args.putString(ARG_NOTE, note)
            return ShareImageFragment().apply { arguments = args }
        }
    }
}
