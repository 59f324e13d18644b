/*
 * Shows a birthday as two swipeable share cards with a list of share targets below. Tapping a
 * target renders the card currently shown into a file and passes it to that page's own share
 * method.
 */
package com.briverex.ticker.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ActivityBirthdayShareBinding
import com.briverex.ticker.ui.adapter.ShareItemAdapter
import com.briverex.ticker.ui.fragment.share.BaseImageShareFragment
import com.briverex.ticker.ui.fragment.share.BirthdayShareFragment
import com.briverex.ticker.ui.fragment.share.ImageShareStyleV1Fragment
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Shares a birthday (extra "id") as a picture: the birthday card or the plain card, and the places
 * to share the card shown to.
 */
class BirthdayShareActivity : BaseActivity() {

    private lateinit var mBinding: ActivityBirthdayShareBinding

    private lateinit var pages: List<BaseImageShareFragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityBirthdayShareBinding.inflateView(layoutInflater)
        setContentView(mBinding.root)

        val id = intent.getLongExtra("id", -1)
        // The !! throws if the id matches no stored moment.
        mBinding.tvTitle.text = getString(R.string.share_birthday_title, MomentRepository.getById(id)!!.name)
        // The page fragments are created once and kept in pages, and the adapter returns these
        // same instances. This lets share() call the exact fragment on screen.
        pages = listOf(BirthdayShareFragment.newInstance(id), ImageShareStyleV1Fragment.newInstance(id))
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size

            override fun createFragment(position: Int): Fragment = pages[position]
        }

        val shareAdapter = ShareItemAdapter()
        // The tapped row's media value decides where the card goes.
        shareAdapter.setOnItemClickListener { _, _, position -> share(shareAdapter.getItem(position).media) }
        mBinding.listShare.adapter = shareAdapter
        mBinding.btnCancel.setOnClickListener { finish() }
    }

    /** Draws the card shown into a picture and shares it to [media]. */
    private fun share(media: SHARE_MEDIA) {
        // currentItem indexes pages directly, because the adapter serves pages in the same order.
        val page = pages[mBinding.viewPager.currentItem]
        // share runs only inside createShareFile's callback, using the result it receives.
        page.createShareFile { page.share(media, it) }
    }
}
