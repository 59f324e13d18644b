/*
 * Lets the user pick a new background for a moment from two swipeable pages, pictures first and
 * videos second, each page a fragment made by MediaPagesAdapter. TabLayoutMediator names the tabs
 * from the same positions, so the adapter's order and the tab titles must change together. The
 * only incoming extra read here is "url", used once to choose the opening page.
 */
package com.briverex.ticker.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ActivityMediaPickerBinding
import com.briverex.ticker.ui.fragment.MediaPictureFragment
import com.briverex.ticker.ui.fragment.MediaVideoFragment

/**
 * The detail screen's background picker, opened for the moment "id" with its current background "url": a
 * pictures page and a videos page. The media chosen is handed back as the result's "url" and "type" (a
 * MediaType name); closing hands back nothing.
 */
class MediaPickerActivity : BaseActivity() {

    private lateinit var mBinding: ActivityMediaPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_media_picker)

        mBinding.btnClose.setOnClickListener { finish() }
        mBinding.viewPager.adapter = MediaPagesAdapter(this)
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.picture else R.string.video)
        }.attach()

        // A moment whose background is a video (always kept as an .mp4 file) opens on the videos page.
        if (savedInstanceState == null && intent.getStringExtra("url").orEmpty().endsWith(".mp4")) {
            // This runs only on a fresh start, because after recreation ViewPager2 restores the
            // page the user was on and this would override it. Passing false jumps straight to the
            // page without the scroll animation.
            mBinding.viewPager.setCurrentItem(1, false)
        }
    }

    /** Page 0 is the pictures, page 1 the videos. */
    private class MediaPagesAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment =
            if (position == 0) MediaPictureFragment.createInstance() else MediaVideoFragment.createInstance()
    }
}
