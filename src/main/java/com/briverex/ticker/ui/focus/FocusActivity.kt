/*
 * Displays the detail screen for one moment whose id arrives as the "id" extra, and closes itself
 * when that id is missing or when the observed moment data comes back empty. onCreate wires
 * everything in order. It loads and binds the moment and embeds a calendar fragment. It then
 * subscribes to the view model's moment, change and usage streams, so the header and usage chart
 * follow later updates. Buttons lead to the clock screen, the edit screen and two Flutter routes
 * built from the id. A three-page chart pager is paired with a tab indicator through bind, and a
 * MotionLayout listener switches the status bar style as the layout transitions.
 */
package com.briverex.ticker.ui.focus

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.moment.MomentRepository
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.R
import com.briverex.ticker.activity.AddActivity
import com.briverex.ticker.activity.BaseActivity
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.ActivityFocusBinding
import com.briverex.ticker.flutter.MyFlutterActivity
import com.briverex.ticker.ui.fragment.FocusCalendarFragment
import com.briverex.ticker.util.GuideHelper
import com.briverex.ticker.util.ext.dpToPx
import com.briverex.ticker.util.ext.formatDuration
import com.briverex.ticker.util.ext.isOnline
import com.briverex.ticker.util.ext.total
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class FocusActivity : BaseActivity() {
    private val mViewModel by viewModels<FocusViewModel>()
    private lateinit var mBinding: ActivityFocusBinding
    private var moment: Moment = Moment()
    /**
     * Titles for the chart tabs, whose count sets the indicator's tab count; ChartAdapter sets the
     * pager's page count separately, so both must stay the same length for a tapped tab to map to
     * a page.
     */
    private val mTitleDataList by lazy { resources.getStringArray(R.array.statistics_chart_type) }

    /**
     * -1 marks "no id"; onCreate finishes the activity when it is still -1 after reading the
     * extras.
     */
    private var momentId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityFocusBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.viewModel = mViewModel
        // Both a null extras bundle and a missing key fall back to -1, and the return below stops
        // the rest of setup from running on a finishing activity.
        momentId = intent.extras?.getLong("id", -1) ?: -1
        if (momentId == -1L) {
            finish()
            return
        }
        // Loaded once, synchronously, for the first bind; the LiveData observer below replaces it
        // with each update.
        moment = MomentRepository.getById(momentId)!!

        mBinding.moment = moment

        replaceFragment(FocusCalendarFragment.create(momentId), mBinding.focusCalendarContainer.id)
        // A null or empty result closes the screen; otherwise only the first row is used, both in
        // the view model and in the binding.
        mViewModel.getMomentLiveData(momentId).observe(this) {
            if (it.isNullOrEmpty()) {
                finish()
            } else {
                mViewModel.updateMoment(it[0])
                mBinding.moment = it[0]
            }
        }
        // Each change signal for this id asks the view model to reload it; the emitted value
        // itself is ignored.
        mViewModel.getChanges(momentId).observe(this) { mViewModel.reload(momentId) }
        mBinding.fab.setOnClickListener {
            // A running clock for a different moment takes priority: the user is offered that
            // clock instead. If no clock is running, or it belongs to this moment, control falls
            // through to open this moment's clock.
            if (ClockWork.getInstance().isStarted) {
                // Shadows the field, so inside this block and the dialog, momentId means the
                // running moment's id.
                val momentId = ClockWork.getInstance().momentId
                if (momentId != this.momentId) {
                    //某个时刻正在进行

                    val moment = MomentRepository.getById(momentId)!!
                    AlertDialog.Builder(this)
                        .setMessage(getString(R.string.time_usage_is_running, moment.name))
                        .setPositiveButton(R.string.view, object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                startActivity(Intent(this@FocusActivity, FocusClockActivity::class.java)
                                        .putExtra("id", momentId))
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()

                    // Skips the startActivity below, so this moment's clock is not opened while
                    // another one is running.
                    return@setOnClickListener
                }
            }
            startActivity(
                    Intent(this, FocusClockActivity::class.java)
                            .putExtra("id", momentId)
            )
        }
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mBinding.btnShare.setOnClickListener {
            // The block waits until the activity is at least STARTED; the loading indicator
            // brackets only the launch call. For id 42 the route is "/focus/42/share", and unlike
            // history, the id is also passed as a separate argument.
            lifecycleScope.launchWhenStarted {
                showLoading()

                val route = "/focus/:id/share".replace(":id", momentId.toString())
                MyFlutterActivity.startDefaultCachedEngine(this@FocusActivity, route, momentId)

                dismissLoading()
            }
        }
        mBinding.btnEdit.setOnClickListener {
            startActivity(Intent(this, AddActivity::class.java).putExtra("id", momentId))
        }
        mBinding.btnHistory.root.setOnClickListener {
            lifecycleScope.launchWhenStarted {
                showLoading()

                val route = "/focus/:id/history".replace(":id", momentId.toString())
                MyFlutterActivity.startDefaultCachedEngine(this@FocusActivity, route)

                dismissLoading()
            }
        }

        // The summary shows the summed duration and the entry count; a list of three entries
        // reports 3.
        mViewModel.usageList.observe(this) {
            val total = it.total()
            mBinding.usageChartValue.text = getString(R.string.time_usage_today_summary, total.formatDuration(), it.size)
            mBinding.usageChart.setData(it)
        }

        // 初始化图表 ViewPager
        val chartAdapter = ChartAdapter(this, momentId)
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the indicator's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleDataList.size
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val simplePagerTitleView = ClipPagerTitleView(context)
                simplePagerTitleView.text = mTitleDataList[i]
                simplePagerTitleView.setTextColor(
                    ContextCompat.getColor(context, R.color.black_space_shuttle)
                )
                simplePagerTitleView.setClipColor(Color.WHITE)
                // Tapping a title is the only way to change chart page, because swiping is
                // disabled below.
                simplePagerTitleView.setOnClickListener {
                    mBinding.chartPager.currentItem = i
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // The pill is 28dp tall minus 1dp at top and bottom. At density 2 that is 56 −
                    // 2·2 = 52px, with a radius of 26px for fully rounded ends, and it is shifted
                    // 1dp.
                    lineHeight = dpToPx(28).toFloat() - UIUtil.dip2px(context, 1.0).toFloat() * 2
                    roundRadius = lineHeight / 2
                    yOffset = UIUtil.dip2px(context, 1.0).toFloat()
                    setColors(Color.parseColor("#FFC455"))
                }
            }
        }

        mBinding.magicIndicator.navigator = commonNavigator
        mBinding.chartPager.adapter = chartAdapter
        mBinding.chartPager.isUserInputEnabled = false
        // ViewPager2 does not drive MagicIndicator itself, so its page events are forwarded
        // through bind.
        bind(mBinding.magicIndicator, mBinding.chartPager)

        mBinding.rootLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {

            }

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                LogUtils.e("onTransitionChange", progress, endId)
                // Below the halfway point, light status bar mode is off. From 0.5 on it is the
                // negation of isOnline: for example, progress 0.7 with isOnline true also turns it
                // off.
                if (progress < 0.5) {
                    BarUtils.setStatusBarLightMode(this@FocusActivity, false)
                } else {
                    BarUtils.setStatusBarLightMode(this@FocusActivity, !isOnline)
                }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {

            }
        })
        // One guide step anchored to the history button; the target id string is passed through as
        // given.
        GuideHelper.show(
            this, mutableListOf(
                GuideHelper.GuideStep(
                    targetId = "eudu2seeV6Sh3",
                    targetView = mBinding.btnHistory.root
                )
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Redraws the usage chart on every resume, including when the user comes back from screens
        // opened here.
        mBinding.usageChart.refresh()
    }

    // Forwards the pager's page events to the indicator
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Always three pages. Each page's position is handed to ChartFragment together with the moment
     * id, and fragments are created lazily by the pager.
     */
    private class ChartAdapter(activity: FragmentActivity, val momentId: Long) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment = ChartFragment.create(momentId, position)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK allows callers holding a non-activity context to start this
         * screen; the id travels as the same "id" extra that onCreate reads.
         */
        fun start(context: Context, id: Long) {
            val intent = Intent(context, FocusActivity::class.java)
            intent.putExtra("id", id)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

}
