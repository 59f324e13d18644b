/*
 * Shows a moment's card styles in a one-page pager, with a row of share targets below. Tapping a
 * target asks the single MultiShareStyleFragment to draw its current card to a file, then share
 * that file to the target. The activity keeps that fragment in styleFragment so the click handler
 * can reach it.
 */
package com.briverex.ticker.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ActivityShareMomentBinding
import com.briverex.ticker.ui.adapter.ShareItemAdapter
import com.briverex.ticker.ui.fragment.share.MultiShareStyleFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Shares a moment (extra "id") as a picture: its cards in two styles (MultiShareStyleFragment), and
 * the places to share the card shown to. Birthdays have BirthdayShareActivity.
 */
class ShareMomentActivity : BaseActivity() {

    private lateinit var mBinding: ActivityShareMomentBinding

    private lateinit var styleFragment: MultiShareStyleFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityShareMomentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // FragmentStateAdapter tags its fragments "f" plus the item id, which is the position by
        // default, so "f0" finds the page-0 fragment restored after recreation. Reusing it keeps
        // styleFragment pointing at the fragment actually shown, rather than at a new one that is
        // never attached.
        styleFragment = (supportFragmentManager.findFragmentByTag("f0") as? MultiShareStyleFragment)
            ?: MultiShareStyleFragment.newInstance(intent.getLongExtra("id", -1))
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 1

            override fun createFragment(position: Int): Fragment = styleFragment
        }
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, _ ->
            tab.setText(R.string.share_tab_picture)
        }.attach()

        val shareAdapter = ShareItemAdapter()
        shareAdapter.setOnItemClickListener { _, _, position -> share(shareAdapter.getItem(position).media) }
        mBinding.momentsList.adapter = shareAdapter
        // The binding's shareButton is the layout's cancel button (btn_cancel).
        mBinding.shareButton.setOnClickListener { finish() }
    }

    /** Draws the card shown into a picture and shares it to [media]. */
    private fun share(media: SHARE_MEDIA) {
        // The share runs only once the file is ready, inside prepareCurrentFile's callback.
        styleFragment.prepareCurrentFile { styleFragment.shareCurrentImage(media, it) }
    }
}
