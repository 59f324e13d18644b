package com.briverex.ticker.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Fragment 提供器
 * 为 ViewModel 提供 Fragment 实例
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        // Always returns the fragment given at construction.
        return fragment
    }
}
