/*
 * A generic screen that hosts a single fragment. start() packs the fragment's class name, a title
 * and an argument bundle into the Intent. onCreate unpacks them and creates the fragment by name
 * through the FragmentManager's fragment factory.
 */
package com.briverex.ticker.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ActivityBaseFragmentBinding

/**
 * A screen that hosts one page fragment: the toolbar shows [EXTRA_TITLE], the container the fragment [EXTRA_FRAGMENT]
 * names (with [EXTRA_ARGUMENTS] as its arguments).
 */
class BaseFragmentActivity : BaseActivity() {

    lateinit var binding: ActivityBaseFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_fragment)
        binding.toolbar.title = intent.getStringExtra(EXTRA_TITLE)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The fragment is added only on a fresh start. After recreation, the FragmentManager
        // restores it, and adding it again would show it twice.
        if (savedInstanceState == null) {
            // A missing fragment extra throws NullPointerException through the !!. The named class
            // must be one the factory can construct.
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!)
            // A null bundle leaves the fragment without arguments.
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGUMENTS)
            replaceFragment(fragment, R.id.fragment_container)
        }
    }

    companion object {
        const val EXTRA_FRAGMENT = "fragment"
        const val EXTRA_TITLE = "title"
        const val EXTRA_ARGUMENTS = "arguments"

        /** Opens the screen hosting [fragment], handing it [arguments]. */
        fun start(context: Context, fragment: Class<out Fragment>, title: String, arguments: Bundle? = null) {
            val intent = Intent(context, BaseFragmentActivity::class.java)
                .putExtra(EXTRA_FRAGMENT, fragment.name)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_ARGUMENTS, arguments)
            context.startActivity(intent)
        }
    }
}
