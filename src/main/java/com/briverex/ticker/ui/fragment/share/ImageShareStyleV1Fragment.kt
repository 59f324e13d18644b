/*
 * Fills the plain share card from the moment named by the "id" argument: a title that reads as
 * still to come or as already passed, the day count without its sign, the day unit and the date
 * with its weekday. The card view is what the base class draws for sharing.
 */
package com.briverex.ticker.ui.fragment.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.databinding.LayoutShareStyleSimpleBinding
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.ext.formatDate
import kotlin.math.abs

/**
 * The plain card of the share screens: "name still / already", the days in large type, and the
 * moment's date.
 */
class ImageShareStyleV1Fragment : BaseImageShareFragment() {

    private lateinit var mBinding: LayoutShareStyleSimpleBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = LayoutShareStyleSimpleBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if no moment has this id.
        val moment = MomentRepository.getById(requireArguments().getLong("id"))!!
        mBinding.moment = moment
        // The days are counted from today by CountdownFormatter.
        val days = CountdownFormatter(requireContext()).setMoment(moment).countDaysFromNow()
        // A negative count is the days since the moment's day.
        mBinding.titleView.text = getString(if (days < 0) R.string.share_title_since else R.string.share_title_until, moment.name)
        // A day 12 days ago gives days = -12, the since title and 12 shown; a day 5 days ahead
        // gives the until title and 5. Today, at 0, takes the until title.
        mBinding.dayView.text = abs(days).toString()
        mBinding.unitView.setText(R.string.share_unit_day)
        mBinding.dateView.text = moment.formatDate(withWeek = true)
    }

    override fun shareView(): View = mBinding.card

    companion object {
        fun newInstance(id: Long): ImageShareStyleV1Fragment {
            val args = Bundle()
            args.putLong("id", id)
            return ImageShareStyleV1Fragment().apply { arguments = args }
        }
    }
}
