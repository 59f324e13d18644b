/*
 * Shows the shared media-picker layout with a single Color tab backed by one ColorFragment, plus a
 * close button that finishes the activity. The adapter's fixed count of one page means the
 * mediator only ever asks for position 0.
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
import com.briverex.ticker.ui.fragment.ColorFragment

class WidgetTextColorActivity : BaseActivity() {

    private lateinit var mBinding: ActivityMediaPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_media_picker)

        mBinding.viewPager.adapter = FragmentsAdapter(this)
        mBinding.viewPager.offscreenPageLimit = 3

        // Only position 0 gets a title, which covers every tab because the adapter reports exactly
        // one page.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.color)
            }
        }.attach()

        mBinding.btnClose.setOnClickListener { finish() }
    }

    /**
     * The page count is hard-coded to one. Every position, including the else branch, yields a new
     * ColorFragment.newInstance(0).
     */
    private class FragmentsAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 1

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> ColorFragment.newInstance(0)
                else -> ColorFragment.newInstance(0)
            }
        }
    }
}
