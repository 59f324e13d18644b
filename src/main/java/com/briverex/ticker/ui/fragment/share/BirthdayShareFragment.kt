/*
 * Binds the moment named by the "id" argument to the birthday card and offers the card's container
 * as the view to draw and share.
 */
package com.briverex.ticker.ui.fragment.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.moment.MomentRepository
import com.briverex.ticker.databinding.FragmentBirthdayShareBinding

/**
 * The birthday card of the birthday share screen: the moment's picture under "Happy Birthday" in
 * English and Chinese.
 */
class BirthdayShareFragment : BaseImageShareFragment() {

    private lateinit var mBinding: FragmentBirthdayShareBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentBirthdayShareBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.moment = MomentRepository.getById(requireArguments().getLong("id"))
        // Runs the binding now instead of at the next frame, so a share started right away draws
        // the moment's data.
        mBinding.executePendingBindings()
    }

    /**
     * The container, not the root, is what createShareFile draws.
     */
    override fun shareView(): View = mBinding.container

    companion object {
        fun newInstance(id: Long): BirthdayShareFragment {
            val args = Bundle()
            args.putLong("id", id)
            return BirthdayShareFragment().apply { arguments = args }
        }
    }
}
