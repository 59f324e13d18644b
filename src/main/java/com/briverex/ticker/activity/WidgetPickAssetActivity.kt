/*
 * Shows a tabbed picker for widget backgrounds, with a color page, a picture page sized to the
 * widget, or both. Callers build the launch intent with createIntent, whose extra keys must match
 * the ones onCreate reads. If the size extra is missing, the activity cancels and finishes before
 * it builds any page. The pages go into a map keyed by localized tab title. The ViewPager2 adapter
 * and the tab mediator both read that map's key order, so each title lines up with its page.
 */
package com.briverex.ticker.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ActivityMediaPickerBinding
import com.briverex.ticker.ui.fragment.ColorFragment
import com.briverex.ticker.ui.fragment.WidgetPictureBackgroundFragment
import com.briverex.ticker.widget.base.WidgetSize

class WidgetPickAssetActivity : BaseActivity() {

    private lateinit var mBinding: ActivityMediaPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_media_picker)

        // If the size extra is absent, the activity sets RESULT_CANCELED and returns early, so no
        // page, adapter or listener is set up.
        val pickerSize = intent.getParcelableExtra<WidgetSize>("size") ?: run {
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        // Both flags default to true, so an intent without them shows both pages. If both are
        // false, the map is empty and the pager gets an adapter with zero pages.
        val isSupportedColor = intent.getBooleanExtra("isSupportColor", true)
        val isSupportedPicture = intent.getBooleanExtra("isSupportPicture", true)

        val map = HashMap<String, Fragment>()
        if (isSupportedColor) {
            map[getString(R.string.color)] =
                ColorFragment.newInstance(0)
        }

        if (isSupportedPicture) {
            map[getString(R.string.picture)] =
                WidgetPictureBackgroundFragment.newInstance(
                    pickerSize.width,
                    pickerSize.height
                )
        }

        mBinding.btnClose.setOnClickListener { finish() }
        val viewPager = mBinding.viewPager
        // Pages are listed by walking the keys, which matches the order elementAt walks in the
        // mediator below. The non-null assertion holds because every key comes from the same
        // unchanged map.
        viewPager.adapter = BackgroundFragmentAdapter(map.keys.map { map[it]!! }.toList(), this)
        mBinding.viewPager.offscreenPageLimit = 3

        val tabLayout = mBinding.tabLayout

        // Tab titles follow the map's key order, the same order the adapter's pages use
        TabLayoutMediator(tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = map.keys.elementAt(position)
        }.attach()

    }


    /**
     * Hands out fragments created up front in onCreate, returning the same instance for a position
     * instead of building a new one.
     */
    private class BackgroundFragmentAdapter constructor(
        val fragments: List<Fragment>,
        activity: FragmentActivity
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    companion object {
        fun createIntent(
            context: Context,
            isSupportColor: Boolean,
            isSupportPicture: Boolean,
            widgetSize: WidgetSize
        ): Intent {
            return Intent(context, WidgetPickAssetActivity::class.java)
                .putExtra("isSupportColor", isSupportColor)
                .putExtra("isSupportPicture", isSupportPicture)
                .putExtra("size", widgetSize)
        }
    }
}
