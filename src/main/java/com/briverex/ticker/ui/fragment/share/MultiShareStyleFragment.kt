/*
 * Shows one moment as two swipeable share-image styles in a ViewPager2 and sends share and file
 * requests to the page now on screen. onViewCreated loads the moment by the "id" argument, builds
 * the two pages, and only then sets the adapter, so the list is filled before the pager asks for
 * pages. The pager jumps to page 1 and back to 0 on every view creation; on the first show, a
 * persisted flag schedules a second round of jumps.
 */
package com.briverex.ticker.ui.fragment.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.moment.MomentRepository
import com.umeng.socialize.bean.SHARE_MEDIA
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.FragmentMultiShareStyleBinding
import com.briverex.ticker.ui.fragment.BaseFragment
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.getImageOrDefault
import java.io.File
import kotlinx.coroutines.delay

class MultiShareStyleFragment : BaseFragment() {
    companion object {
        fun newInstance(id: Long): MultiShareStyleFragment {
            val args = Bundle()
            args.putLong("id", id)
            val fragment = MultiShareStyleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var mBinding: FragmentMultiShareStyleBinding? = null
    /**
     * Persisted flag that defaults to true and is cleared only after the 1500 ms step in
     * showInFirst has run.
     */
    var isFirst by PreferenceDelegate("multi_share_first_show", true)
    lateinit var moment: Moment
    val fragments by lazy { mutableListOf<BaseImageShareFragment>() }
    lateinit var mAdapter: FragmentStateAdapter
    lateinit var countdownBuilder: CountdownFormatter
    /**
     * Indexes the list by the pager's current position, so it needs onViewCreated to have filled
     * the list; before the view exists or after mBinding is null, the call does nothing.
     */
    fun shareCurrentImage(media: SHARE_MEDIA, file: File) {
        mBinding?.run { fragments[viewPager.currentItem].share(media, file) }
    }

    fun prepareCurrentFile(action: ((File) -> Unit)) {
        mBinding?.run { fragments[viewPager.currentItem].createShareFile { action(it) } }
    }

    /**
     * Each coroutine delays on its own, so on a first show the pager moves to page 1 at 500 ms and
     * to page 0 at 1500 ms, and only then is the flag cleared.
     */
    fun showInFirst() {
        if (!isFirst) return
        lifecycleScope.launchWhenStarted {
            delay(500)
            mBinding!!.viewPager.currentItem = 1
        }
        lifecycleScope.launchWhenStarted {
            delay(1500)
            mBinding!!.viewPager.currentItem = 0
            isFirst = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMultiShareStyleBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "id" falls back to 1L, and a null result from the repository throws.
        moment = MomentRepository.getById(requireArguments().getLong("id", 1L))!!

        countdownBuilder = CountdownFormatter(requireContext())
            .setMoment(moment)
            .setFlexibleBuild(true)
            .setShowName(true)
        fragments.clear()
        // FragmentStateAdapter tags its fragments "f" plus the item id, which here equals the
        // position, so after recreation the restored pages are reused instead of new copies being
        // added.
        fragments.add(childFragmentManager.findFragmentByTag("f0") as? BaseImageShareFragment
            ?: ShareImageFragment.newInstance(
            moment.getImageOrDefault(requireActivity()),
            countdownBuilder.countDaysFromNow(),
            moment.name,
            moment.note
        ))
        fragments.add(childFragmentManager.findFragmentByTag("f1") as? BaseImageShareFragment
            ?: ImageShareStyleV1Fragment.newInstance(moment.id))

        mAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            // Matches the two entries added to the list above.
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        mBinding!!.viewPager.adapter = mAdapter
        // 预加载两个页面
        mBinding!!.viewPager.currentItem = 1
        // Timeline on every creation: page 1 at once, then page 0 after 800 ms from the start.
        lifecycleScope.launchWhenStarted {
            delay(800)
            mBinding!!.viewPager.currentItem = 0
        }
        showInFirst()
    }
}
