package com.briverex.ticker.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.R
import com.briverex.ticker.api.service.AppVersionApi
import com.briverex.ticker.api.service.MomentApi
import com.briverex.ticker.databinding.ActivityMainBinding
import com.briverex.ticker.ui.dialog.AgreeLicenseDialog
import com.briverex.ticker.util.CalendarHelper
import com.briverex.ticker.util.boottask.WidgetMigrationBootTask
import com.briverex.ticker.util.launchstarter.LaunchStarter
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * 主界面（启动入口）。首次启动先弹出用户协议与隐私政策，同意后由 [AgreementDialogListener] 做首次启动的工作；
 * 之后每次启动都跑启动任务，没有日历权限时提示授予。
 * 也是通知的点击目标（NotificationHelper.createMainActivityIntent）。
 */
class MainActivity : BaseActivity() {

    lateinit var mBinding: ActivityMainBinding

    /** 还没同意协议时为 true */
    private var firstLaunch by PreferenceDelegate("first_launch", true)

    /** 日历权限提示选了“不再显示” */
    private val calendarPromptOff = PreferenceDelegate("calendar_prompt_off", false)

    /** 每日检查（[OnResumeCoroutine]）用的服务：新版本与黄历 */
    val appVersionApi: AppVersionApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppVersionApiProvider(this, null, null))
    val momentApi: MomentApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED, MomentApiProvider(this, null, null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        if (firstLaunch) {
            AgreeLicenseDialog(this, AgreementDialogListener(this)).show()
        } else {
            // 已同意过：每次启动都跑启动任务
            LaunchStarter.getInstance().add(WidgetMigrationBootTask()).start()
            // 没有日历权限就提示，选了“不再显示”后不再提示
            val dontAsk by calendarPromptOff
            if (!dontAsk && !CalendarHelper.hasReadCalendarPermission(this)) {
                CalendarPermissionPrompt(this, calendarPromptOff).show()
            }
        }
    }

    /** 每次回到主界面做每日检查：一天至多一次的新版本提示与黄历下载 */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { OnResumeCoroutine(DateTime.now(), this@MainActivity).run() }
    }

    companion object {
        /** 记下是否仍是首次启动（同意协议后为 false，下次启动不再弹出） */
        fun setAgreed(activity: MainActivity, firstLaunch: Boolean) {
            activity.firstLaunch = firstLaunch
        }

        fun setGranted(pref: PreferenceDelegate<Boolean>, value: Boolean) {
            var stored by pref
            stored = value
        }
    }
}
