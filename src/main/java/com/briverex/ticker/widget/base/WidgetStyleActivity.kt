/*
 * Lets the user pick a layout style for the widget type named in the launching intent and hands
 * the choice back to the caller. onCreate reads the type extra, picks the matching style list and
 * layout manager, and binds them to the list view. Tapping a style sends non-premium users to the
 * premium screen for premium-only styles; otherwise it returns the style and its position with
 * RESULT_OK. Tapping the style icon returns RESULT_CANCELED.
 */
package com.briverex.ticker.widget.base

import account.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverex.ticker.activity.PremiumActivity
import com.briverex.ticker.api.utils.GsonUtil
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.databinding.ActivityWidgetStyleBinding
import com.briverex.ticker.widget.banner.BannerWidgetConfigActivity
import com.briverex.ticker.widget.medium.MediumWidgetConfigActivity
import com.briverex.ticker.widget.mini.MiniWidgetConfigActivity
import com.briverex.ticker.widget.small.SmallWidgetConfigActivity

class WidgetStyleActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWidgetStyleBinding

    /**
     * Each list is built on first access from the matching config activity's holders, so only the
     * list for the requested type gets built.
     */
    private val mSmallStyles: List<WidgetLayoutStyleConfig> by lazy {
        SmallWidgetConfigActivity.getHolders(this@WidgetStyleActivity).map { it.getConfig() }
    }

    private val mMiniStyles: List<WidgetLayoutStyleConfig> by lazy {
        MiniWidgetConfigActivity.getHolders(this@WidgetStyleActivity).map { it.getConfig() }
    }

    private val mMediumStyles: List<WidgetLayoutStyleConfig> by lazy {
        MediumWidgetConfigActivity.getHolders(this@WidgetStyleActivity).map { it.getConfig() }
    }

    private val mBannerStyles: List<WidgetLayoutStyleConfig> by lazy {
        BannerWidgetConfigActivity.getHolders(this@WidgetStyleActivity).map { it.getConfig() }
    }

    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_CONFIG_INDEX = "index"
        const val EXTRA_CONFIG = "config"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWidgetStyleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra falls back to SMALL, but a string that is not a WidgetType constant name
        // makes valueOf throw IllegalArgumentException.
        val type = intent.getStringExtra(EXTRA_TYPE) ?: WidgetType.SMALL.name

        // Small and mini styles show in a two-column grid, medium and banner styles in a single
        // column.
        val styleAdapter = when (WidgetType.valueOf(type)) {
            WidgetType.SMALL -> {
                binding.styleList.layoutManager = GridLayoutManager(this, 2)
                StylePreviewAdapter(mSmallStyles)
            }

            WidgetType.MINI -> {
                binding.styleList.layoutManager = GridLayoutManager(this, 2)
                StylePreviewAdapter(mMiniStyles)
            }
            WidgetType.MEDIUM -> {
                binding.styleList.layoutManager = LinearLayoutManager(this)
                StylePreviewAdapter(mMediumStyles)
            }
            WidgetType.BANNER -> {
                binding.styleList.layoutManager = LinearLayoutManager(this)
                StylePreviewAdapter(mBannerStyles)
            }
            else -> {
                binding.styleList.layoutManager = GridLayoutManager(this, 2)
                StylePreviewAdapter(mSmallStyles)
            }
        }
        binding.styleList.adapter = styleAdapter

        styleAdapter.setOnItemClickListener { adapter, _, position ->
            val config = adapter.data[position] as WidgetLayoutStyleConfig
            if (config.premiumRequired && !AccountManager.isPremium()) {
                startActivity(Intent(this, PremiumActivity::class.java))
                // The screen stays open with no result set, so the user can choose again after
                // returning from the premium screen.
                return@setOnItemClickListener
            }
            val intent = Intent()
            // The caller gets the config serialized as JSON, not the object itself.
            intent.putExtra(EXTRA_CONFIG, GsonUtil.getGson().toJson(config))
            intent.putExtra(EXTRA_CONFIG_INDEX, position)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        binding.styleIcon.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

}
