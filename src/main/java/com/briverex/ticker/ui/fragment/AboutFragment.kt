/*
 * Builds the about screen and handles its links and upgrade check. onCreateView puts four items
 * into an AboutPage in a fixed order: version label, email, open source license and upgrade check.
 * onViewCreated then wires the user policy and privacy text views. License, policy and privacy
 * each open WebActivity with a URL and a title taken from string resources. The upgrade check
 * calls AppVersionApi on the IO dispatcher inside lifecycleScope and shows either an update dialog
 * or a toast.
 */
package com.briverex.ticker.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.R
import com.briverex.ticker.activity.WebActivity
import com.briverex.ticker.api.result.AppVersion
import com.briverex.ticker.api.result.Result
import com.briverex.ticker.api.result.enums.ClientType
import com.briverex.ticker.api.service.AppVersionApi
import com.briverex.ticker.ui.about.AboutItem
import com.briverex.ticker.ui.about.AboutPage
import com.briverex.ticker.ui.dialog.AppVersionDialog
import com.briverex.ticker.util.ext.request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get

/**
 * 关于页面
 *
 */
class AboutFragment : BaseFragment() {
    /**
     * Resolved from Koin only on first use, which is the first upgrade click; SYNCHRONIZED makes
     * concurrent first accesses share one instance.
     */
    private val appVersionApi: AppVersionApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppVersionApi>() }

    /**
     * The three open methods differ only in the URL and title resources they pass to WebActivity.
     */
    private fun openLicense(v: View?) {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra(WebActivity.EXTRA_URL, getString(R.string.url_license))
        intent.putExtra(WebActivity.EXTRA_TITLE, getString(R.string.open_source_license))
        startActivity(intent)
    }

    private fun openUserPolicy(v: View?) {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra(WebActivity.EXTRA_URL, getString(R.string.url_agreement))
        intent.putExtra(WebActivity.EXTRA_TITLE, getString(R.string.user_policy))
        startActivity(intent)
    }

    private fun openPrivacy(v: View?) {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra(WebActivity.EXTRA_URL, getString(R.string.url_privacy))
        intent.putExtra(WebActivity.EXTRA_TITLE, getString(R.string.privacy))
        startActivity(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // A single colour is resolved once and applied to every item's icon so they match.
        val iconColor = ContextCompat.getColor(fragmentContext(), R.color.icon)

        val version = AboutItem().apply {
            setTitle("V 7.7.8")
            setIconDrawable(R.drawable.ic_information_outline)
            setIconTint(iconColor)
        }

        val checkUpgrade = AboutItem().apply {
            setTitle(getString(R.string.check_upgrade))
            setIconDrawable(R.drawable.ic_refresh)
            setIconTint(iconColor)
            setOnClickListener { onCheckUpgradeClick(it) }
        }

        val sendEmail = AboutItem().apply {
            setTitle(getString(R.string.send_email_to_us))
            setIconDrawable(R.drawable.ic_email_outline)
            setIconTint(iconColor)
        }
        val openSource = AboutItem().apply {
            setTitle(getString(R.string.open_source_license))
            setIconDrawable(R.drawable.ic_github_circle)
            setIconTint(iconColor)
            setOnClickListener { openLicense(it) }
        }

        // ACTION_SEND with the message/rfc822 type targets mail apps, and EXTRA_EMAIL takes the
        // recipients as a String array.
        sendEmail.setIntent(Intent(Intent.ACTION_SEND).apply {
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf("appdev@mail.example"))
        })

        // Items appear in the order they are added, and setRtl(false) keeps the page left to
        // right.
        return AboutPage(this.context)
                .setRtl(false)
                .setImage(R.drawable.ic_launcher_shadow)
                .addItem(version)
                .addItem(sendEmail)
                .addItem(openSource)
                .addItem(checkUpgrade)
                .create()

    }

    /**
     * These listeners are set here because the two text views are looked up in the hierarchy that
     * onCreateView produced.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedViewById(R.id.txt_user_policy) as TextView).setOnClickListener(this::openUserPolicy)
        (findCachedViewById(R.id.txt_privacy) as TextView).setOnClickListener(this::openPrivacy)
    }

    /**
     * launchWhenStarted suspends the block while the fragment is below STARTED, so the dialog or
     * toast only appears while the screen is visible.
     */
    private fun onCheckUpgradeClick(v: View?) {
        lifecycleScope.launchWhenStarted {
            request({
                withContext(Dispatchers.IO) {
                    // Sends the client type and this build's version code so the server can answer
                    // with candidate versions.
                    appVersionApi.checkUpgrade(ClientType.ANDROID, 150)
                }
            }, { res: Result<AppVersion> ->
                res.data?.apply {
                    // A null or empty list ends the check with no dialog and no toast.
                    if (this.isNotEmpty()) {
                        val version = this[0]
                        // 150 is the version code of this build
                        if (version.versionCode.toInt() > 150) {
                            AppVersionDialog.show(requireContext(), version)
                        } else {
                            ToastUtils.showShort(getString(R.string.latest_version))
                        }
                    }
                }
            })
        }
    }
}
