package com.briverex.ticker.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import account.AccountManager
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.activity.PremiumActivity
import com.briverex.ticker.activity.BaseFragmentActivity
import com.briverex.ticker.databinding.FragmentSettingsBinding
import com.briverex.ticker.flutter.MyFlutterActivity
import com.briverex.ticker.ui.dialog.WidgetsDialog
import com.briverex.ticker.ui.overlap.OverlapManager
import com.briverex.ticker.util.AndroidVersion

/**
 * 主界面的设置页：会员卡片与各设置行（小部件、悬浮窗、日历订阅、评分、分享、帮助与反馈等）。
 */
class SettingsFragment : BaseFragment() {

    private lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardPremium.setOnClickListener { navigateTo(PremiumActivity::class.java) }
        binding.llWidgets.setOnClickListener { WidgetsDialog(requireActivity()).show() }
        binding.switchOverlap.setOnCheckedChangeListener { _, isChecked -> setOverlapEnabled(isChecked) }
        binding.llIcs.setOnClickListener {
            MyFlutterActivity.startDefaultCachedEngine(fragmentContext(), ROUTE_CALENDAR_SUBSCRIPTION)
        }
        binding.llRateApp.setOnClickListener { AndroidVersion.openAppMarket(fragmentContext()) }
        binding.llShareApp.setOnClickListener { shareApp() }
        binding.llHelpFeedback.setOnClickListener { openHelp() }
    }

    override fun onResume() {
        super.onResume()
        // 会员状态和悬浮窗开关在别的页面可能已改变
        val premium = AccountManager.isPremium()
        binding.tvUnlockPremium.setText(if (premium) R.string.settings_premium_unlocked else R.string.settings_unlock_premium)
        binding.ivLock.visibility = if (premium) View.GONE else View.VISIBLE
        binding.switchOverlap.isChecked = OverlapManager.isOverlapEnabled()
    }

    /**
     * 打开悬浮窗：记下状态后显示；没有悬浮窗权限时先打开系统的授权页。关闭：收起所有悬浮窗并清除所选。
     */
    private fun setOverlapEnabled(enabled: Boolean) {
        if (enabled == OverlapManager.isOverlapEnabled()) return
        if (!enabled) {
            OverlapManager.resetOverlaps()
            return
        }
        var status by PreferenceDelegate(KEY_OVERLAP_STATUS, OverlapManager.STATUS_DISABLED)
        status = OverlapManager.STATUS_SHOW
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(fragmentContext())) {
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
            return
        }
        OverlapManager.showOverlap()
    }

    /** 用系统的分享面板分享应用的下载地址 */
    private fun shareApp() {
        val link = getString(R.string.url_app_download)
        val share = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.settings_share_app_text, link))
        startActivity(Intent.createChooser(share, getString(R.string.settings_share_app)))
    }

    /** 帮助与反馈的网页（WebFragment，放在 BaseFragmentActivity 里） */
    private fun openHelp() {
        val page = WebFragment.create(getString(R.string.url_help_feedback))
        BaseFragmentActivity.start(fragmentContext(), WebFragment::class.java, getString(R.string.settings_help_feedback), page.arguments)
    }

    companion object {
        /** 悬浮窗状态的设置项（OverlapManager 读它） */
        private const val KEY_OVERLAP_STATUS = "riteiqu1yooM"

        /** 日历订阅（ICS）的 Flutter 页面，与调试设置 /settings/debug 同在 /settings 下 */
        const val ROUTE_CALENDAR_SUBSCRIPTION = "/settings/ics"
    }
}
