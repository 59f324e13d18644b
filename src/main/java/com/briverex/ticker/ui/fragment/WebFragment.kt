/*
 * Hosts a WebView that loads a page whose URL is passed through fragment arguments. create packs
 * the url and background colour into arguments. onViewCreated configures the WebView, attaches
 * clients that show the progress bar when a page starts and hide it when it finishes, then assigns
 * url, whose setter calls loadUrl. The url setter and evaluateScript both go through the lateinit
 * binding, so they work only after onCreateView has run.
 */
package com.briverex.ticker.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.databinding.FragmentWebBinding

class WebFragment : BaseFragment() {

    companion object {
        fun create(
            url: String,
            bgColor: Int = 0
        ) =
            WebFragment().also {
                // Storing these in arguments rather than fields keeps them across fragment
                // recreation, because the framework restores arguments.
                it.arguments = Bundle().apply {
                    putString("url", url)
                    putInt("backgroundColor", bgColor)
                }
            }
    }

    private lateinit var binding: FragmentWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            settings.blockNetworkImage = false
            settings.allowFileAccess = true
            settings.domStorageEnabled = true
            // forceDark is only available from API 29, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                settings.forceDark = WebSettings.FORCE_DARK_AUTO
            }
            settings.pluginState = WebSettings.PluginState.ON

            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    binding.progressBar.hide()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    LogUtils.d("Loading url:$url")
                    binding.progressBar.show()
                }
            }
            // This runs after the clients are attached, so the first load already triggers
            // onPageStarted and shows the progress bar.
            arguments?.let {
                val urlToLoad = it.getString("url", "")
                // A missing or empty url leaves the WebView without a page and the url field at
                // "".
                if (urlToLoad.isNotEmpty()) {
                    this@WebFragment.url = urlToLoad
                }
                // A missing value reads as 0, which as an ARGB colour is fully transparent.
                setBackgroundColor(it.getInt("backgroundColor"))
            }
        }
    }

    /**
     * The setter calls loadUrl before storing the field; if it runs before binding is set, the
     * lateinit access throws.
     */
    var url = ""
        set(value) {
            binding.webView.loadUrl(value)
            field = value
        }

    /**
     * The script's result arrives later through callback as a JSON-encoded string rather than
     * being returned from this call.
     */
    fun evaluateScript(script: String, callback: ValueCallback<String>) {
        with(binding.webView) {
            evaluateJavascript(script, callback)
        }
    }
}
