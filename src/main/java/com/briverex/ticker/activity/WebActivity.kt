/*
 * Opens one web page in a WebView under a toolbar whose back arrow closes the screen; the page and
 * the title both come from the starting intent's extras.
 */
package com.briverex.ticker.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ActivityWebBinding

/**
 * A web page: shows the page of [EXTRA_URL] under the title [EXTRA_TITLE].
 */
class WebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityWebBinding = DataBindingUtil.setContentView(this, R.layout.activity_web)
        binding.toolbar.title = intent.getStringExtra(EXTRA_TITLE)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Without the url extra, an empty string is loaded; without a title, the toolbar shows
        // none.
        binding.webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
    }
}
