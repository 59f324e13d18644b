/*
 * Serves as the shared settings screen for a home-screen app widget. Subclasses supply the widget
 * type and the ordered layout holders, and this activity loads or creates the persisted Widget for
 * the incoming app-widget id. On the launcher's configure action it only saves a fresh Widget,
 * refreshes it and finishes with RESULT_OK. Otherwise it inflates the layout, picks a holder by
 * the stored layout style, and wires sliders, pickers and the compose panel so each edit mutates
 * that one Widget. A property-changed callback on the Widget saves it, refreshes the real app
 * widget and rebuilds a live preview above the bottom sheet.
 */
package com.briverex.ticker.widget.base

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity
import com.briverex.ticker.activity.WidgetPickAssetActivity
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.bean.enumeration.WidgetType
import com.briverex.ticker.databinding.ActivityWidgetSettingsBinding
import com.briverex.ticker.db.repository.ImageSwatchRepository
import com.briverex.ticker.service.RealTimeService
import com.briverex.ticker.ui.SliderSettingsView
import com.briverex.ticker.util.AppSettings
import com.briverex.ticker.util.DeviceInfoExporter
import com.briverex.ticker.util.ImageLoader
import com.briverex.ticker.util.LabelDefaults
import com.briverex.ticker.util.ext.bindTutorial
import com.briverex.ticker.util.ext.dpToPx
import com.briverex.ticker.util.ext.toImageSwatch
import com.briverex.ticker.widget.WidgetTools
import app.moment.LabelRepository
import app.moment.MomentRepository
import app.moment.WidgetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * Subclasses must return at least one holder from buildSupportWidgets, because the fallback lookup
 * and the style-result handler index into supportWidgets without an empty check.
 */
abstract class WidgetConfigActivity : BaseActivity(), View.OnClickListener,
    SliderSettingsView.OnSliderValueChangedListener {

    protected lateinit var binding: ActivityWidgetSettingsBinding
    /**
     * The single mutable Widget every handler edits; it is assigned in onCreate before any binding
     * work, so touching it earlier would throw.
     */
    private lateinit var widget: Widget

    /**
     * Set when a preview update starts; onDestroy reads it to decide whether to report the change
     * to AppSettings.
     */
    private var widgetChanged = false
    private var widgetId = 0

    /**
     * Order matters: index 0 is the fallback for an unmatched layout style, and the style picker's
     * returned index selects from this list.
     */
    abstract fun buildSupportWidgets(): List<BaseWidgetHolder>
    abstract fun getWidgetType(): WidgetType

    /**
     * Only set by setWidgetHolder, which the early-finish paths of onCreate never reach; onDestroy
     * reads it only when widgetChanged is true, which those paths also never set.
     */
    private lateinit var currentWidgetHolderHolder: BaseWidgetHolder
    private val supportWidgets = mutableListOf<BaseWidgetHolder>()
    private val vm: WidgetConfigModel by viewModels()

    /**
     * Hook for subclasses to seed defaults on a brand-new Widget during first configuration,
     * before it is first saved.
     */
    open fun onInitWidget(widget: Widget) {
        LogUtils.d("onInitWidget:$widget")
    }

    /**
     * Returns the first holder whose config layoutStyle matches; a style no holder offers falls
     * back to the first holder.
     */
    private fun getBaseWidgetByLayoutStyle(layoutStyle: Int): BaseWidgetHolder {
        return supportWidgets.find {
            it.getConfig().layoutStyle == layoutStyle
        } ?: supportWidgets[0]
    }

    /**
     * Builds the result Intent that carries the widget id back to the caller.
     */
    private fun getResultValue(widgetId: Int): Intent {
        val result = Intent()
        result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        return result
    }

    /**
     * True only when the launch came with the app-widget configure action; any other launch edits
     * an existing widget.
     */
    fun isFirstConfig(): Boolean {
        return intent.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
    }

    private fun initData() {
        binding.setWidget(widget)
        vm.setWidget(widget)
        updateBackground()
        updateSelectedMomentStr()
        // Converts stored alpha 0..255 to slider percent by truncation, e.g. bgAlpha 128 gives
        // 128/255*100 = 50.19, shown as 50.
        binding.alphaSlider.setNewValue((widget.bgAlpha / 255f * 100).toInt())
    }

    /**
     * Loads the device wallpaper at screen size as the preview backdrop only after the storage
     * permission is granted; on denial the backdrop is left as it is.
     */
    private fun loadWallpaper() {
        val wallpaperManager = WallpaperManager.getInstance(this)
        PermissionUtils.permission("STORAGE").callback(object : PermissionUtils.SimpleCallback {
            @SuppressLint("MissingPermission")
            override fun onGranted() {
                ImageLoader.with(binding.wallpaper).load(wallpaperManager.drawable).override(
                    ScreenUtils.getScreenWidth(),
                    ScreenUtils.getScreenHeight()
                ).into(binding.wallpaper)
            }

            override fun onDenied() {}
        }).request()
    }

    /**
     * Sheet top padding is the widget height plus 100dp, capped at half the screen: with 100dp as
     * 300px on a 2000px screen, a 300px widget gives 600, while a 900px widget gives 1200, capped
     * to 1000.
     */
    private fun measureBottomSheetTopPadding() {
        var sheetPaddingTop = WidgetSize.ofWidget(widget).height + dpToPx(100)
        if (sheetPaddingTop > ScreenUtils.getScreenHeight() / 2) {
            sheetPaddingTop = ScreenUtils.getScreenHeight() / 2
        }

        binding.transparentOverlap.updateLayoutParams {
            height = sheetPaddingTop
        }

        // isFitToContents false enables the half-expanded state used by toggleBottomSheet; the
        // sheet cannot be dragged or hidden, so only the tap handlers below move it.
        val behavior = BottomSheetBehavior.from(binding.nestedScrollView).apply {
            isFitToContents = false
            peekHeight = sheetPaddingTop + dpToPx(32)
            isHideable = false
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.transparentOverlap.setOnClickListener { toggleBottomSheet(behavior) }
        binding.wallpaper.setOnClickListener { toggleBottomSheet(behavior) }
        binding.widgetContainer.setOnClickListener { toggleBottomSheet(behavior) }
    }

    /**
     * Switches the active layout holder, writes its layoutStyle into the widget and pushes its
     * config to the view model and binding.
     */
    private fun setWidgetHolder(currentWidgetHolderHolder: BaseWidgetHolder) {
        val config = currentWidgetHolderHolder.getConfig()
        binding.imgStylePreview.setImageResource(config.previewImage)
        binding.setLayoutStyleConfig(config)
        this.currentWidgetHolderHolder = currentWidgetHolderHolder
        widget.layoutStyle = config.layoutStyle
        // Only holders bound to a moment type reach this block: moments of other types are
        // dropped, and if none remain the first enabled active moment of that type is added, so
        // the list can still end up empty.
        config.momentType?.let { momentType ->
            val momentList = widget.moments.filter { it.type == momentType }.toMutableList()
            if (momentList.isEmpty()) {
                val moment = MomentRepository.getActiveByType(momentType)
                    .firstOrNull { it.isEnabled }
                if (moment != null) {
                    momentList.add(moment)
                }
            }
            widget.setNewMoments(momentList)
            vm.updateSelectedMomentStr(momentList)
        }
        vm.updateConfig(config)
    }

    /**
     * Anything other than fully expanded, including half-expanded, goes back to expanded.
     */
    private fun toggleBottomSheet(behavior: BottomSheetBehavior<NestedScrollView>) {
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        } else {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Shows either a solid colour or the image scaled to 100x100 in the thumbnail; with no image
     * and bgColor 0 the thumbnail keeps its previous content.
     */
    private fun updateBackground() {
        if (widget.bgImage.isNullOrEmpty()) {
            if (widget.bgColor != 0) {
                binding.itemSettingsPicture.shapeImage.setImageDrawable(ColorDrawable(widget.bgColor))
            }
        } else {
            Glide.with(Utils.getApp()).load(widget.bgImage)
                .override(100, 100)
                .into(binding.itemSettingsPicture.shapeImage)
        }
        updateImageSwatch()
    }

    /**
     * With no image the swatch is cleared; otherwise a cached swatch from ImageSwatchRepository is
     * used, and on a cache miss one is computed, cached and shown.
     */
    private fun updateImageSwatch() {
        if (widget.bgImage.isNullOrEmpty()) {
            binding.itemSettingsPicture.setSwatch(null)
        } else {
            ImageSwatchRepository.find(widget.bgImage)?.let { imageSwatch ->
                binding.itemSettingsPicture.setSwatch(imageSwatch)
            } ?: lifecycleScope.launchWhenStarted {
                try {
                    // the swatch is computed off the main thread from the loaded bitmap
                    withContext(Dispatchers.IO) {
                        // submit().get() blocks this IO thread until Glide delivers the bitmap;
                        // any failure here or in Palette lands in the catch and leaves the swatch
                        // unset.
                        val bitmap = Glide.with(this@WidgetConfigActivity).asBitmap()
                            .load(widget.bgImage)
                            .submit()
                            .get()
                        val image = Palette.from(bitmap).generate().toImageSwatch(widget.bgImage)
                        ImageSwatchRepository.put(image!!)
                        binding.itemSettingsPicture.setSwatch(image)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Empty text for no moments, the moment's name for exactly one, otherwise the formatted count
     * string, e.g. 3 moments gives moment_count with 3.
     */
    private fun updateSelectedMomentStr() {
        val selectedMomentStr = if (widget.moments.isNullOrEmpty()) ""
        else {
            if (widget.moments.size == 1) {
                widget.moments[0].name
            } else {
                Utils.getApp()
                    .getString(R.string.moment_count, widget.moments.size)
            }
        }
        vm.updateSelectedMomentStr(selectedMomentStr)
    }

    /**
     * isUpdating and hasDelayTask collapse a burst of preview requests: while one update runs,
     * further requests only raise the flag, and a single rerun follows when it finishes.
     */
    private var isUpdating = false
    private var hasDelayTask = false

    /**
     * Saves the widget, asks WidgetTools to refresh the real app widget, then replaces the
     * container's only child with a new host view sized from WidgetSize.
     */
    private fun updateWidgetPreview() {
        if (isUpdating) {
            hasDelayTask = true
            return
        }
        lifecycleScope.launchWhenStarted {
            isUpdating = true
            widgetChanged = true
            LogUtils.d("update app widget preview:$widget")
            WidgetRepository.save(widget)
            val appWidgetProviderInfo = AppWidgetManager.getInstance(applicationContext).getAppWidgetInfo(widgetId)
            WidgetTools.updateWidget(
                applicationContext,
                widgetId
            )
            // The pause sits between pushing the update to the real widget and creating the host
            // view that renders the preview.
            delay(500)
            binding.widgetContainer.removeAllViews()
            val size = WidgetSize.ofWidget(widget)
            LogUtils.d(size)
            val appWidgetHostView = appWidgetHost.createView(
                applicationContext, widgetId, appWidgetProviderInfo
            )
            binding.widgetContainer.addView(
                appWidgetHostView,
                size.width, size.height
            )
            isUpdating = false
            if (hasDelayTask) {
                hasDelayTask = false
                updateWidgetPreview()
            }
        }
    }

    /**
     * Computed once on first access, so later width or height changes do not alter this base size;
     * the background picker adds the current extra dp on top of it.
     */
    private val widgetSize: WidgetSize by lazy {
        WidgetSize.ofWidget(widget)
    }

    /**
     * The debug text copies device info plus the widget dump to the clipboard; the three palette
     * images set textColor from their background tint, or null when a view has no tint.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.debugText -> {
                val sb = StringBuilder()
                sb.appendLine(DeviceInfoExporter.collectDeviceInfo(this).coreInfo)
                sb.appendLine(widget)
                ClipboardUtils.copyText(sb)
                ToastUtils.showLong("已复制：$sb")
            }
            binding.itemSettingsPicture.imageTwo, binding.itemSettingsPicture.imageOne,
            binding.itemSettingsPicture.imageThree -> {
                val color = view?.backgroundTintList?.defaultColor
                widget.textColor = color
            }
        }
    }

    private val appWidgetHost by lazy {
        AppWidgetHost(applicationContext, 817)
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extras bundle and a missing key both yield INVALID_APPWIDGET_ID, which cancels
        // and finishes before any layout is inflated.
        widgetId = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            ?: AppWidgetManager.INVALID_APPWIDGET_ID

        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            setResult(RESULT_CANCELED, getResultValue(widgetId))
            finish()
            return
        }

        LogUtils.d(intent.action.toString())

        // First configuration creates, seeds and saves a Widget, refreshes it and returns at once,
        // without showing the settings UI.
        if (isFirstConfig()) {
            LogUtils.d("First Config")
            widget = Widget().also {
                it.id = widgetId.toLong()
                it.type = getWidgetType()
                onInitWidget(it)
                WidgetRepository.save(it)
            }
            // The id round-trips through widget.id, so the result carries the same value as the
            // incoming widgetId.
            val appWidgetId = widget.id.toInt()
            val value = Intent().putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                appWidgetId
            )
            WidgetTools.updateWidget(this, appWidgetId)
            setResult(RESULT_OK, value)
            finish()
            return
        }

        // A later launch reuses the saved Widget or creates and saves a new one for this id.
        widget = if (WidgetRepository.existsById(widgetId.toLong())) {
            WidgetRepository.getWidget(widgetId.toLong())!!
        } else {
            Widget().also {
                it.id = widgetId.toLong()
                it.type = getWidgetType()
                WidgetRepository.save(it)
            }
        }
        if (!widget.isConfigured) {
            widget.isConfigured = true
            WidgetRepository.save(widget)
        }

        // Must precede setWidgetHolder, whose lookup reads supportWidgets.
        supportWidgets.addAll(buildSupportWidgets())

        // Order: the binding must exist before setWidgetHolder writes into it, and
        // measureBottomSheetTopPadding sizes the sheet from the widget.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_widget_settings)
        binding.setWidget(widget)
        setWidgetHolder(getBaseWidgetByLayoutStyle(widget.layoutStyle))
        measureBottomSheetTopPadding()

        initData()
        loadWallpaper()
        updateWidgetPreview()
        updateBackground()

        // The style picker is offered only when there are at least two holders to choose between.
        if (supportWidgets.size < 2) {
            binding.viewStyle.isGone = true
        } else {
            binding.viewStyle.isVisible = true
            binding.viewStyle.setOnClickListener {
                widgetStyleLauncher.launch(Intent(this, WidgetStyleActivity::class.java).also {
                    it.putExtra("type", getWidgetType().name)
                })
            }
        }

        binding.fontSizeSlider.valueChangedListener = this
        binding.cornerRadiusSlider.valueChangedListener = this
        binding.heightSlider.valueChangedListener = this
        binding.widthSlider.valueChangedListener = this
        binding.blurSlider.valueChangedListener = this
        binding.alphaSlider.valueChangedListener = this
        // The picker gets the widget size plus the extra margins, e.g. a 400x200px base with
        // bgAdditionalWidth 10 becomes 400 + dpToPx(10) wide.
        binding.itemSettingsPicture.rootLayout.setOnClickListener {
            val bgSize = WidgetSize(
                widgetSize.width + dpToPx(widget.bgAdditionalWidth),
                widgetSize.height + dpToPx(widget.bgAdditionalHeight)
            )
            LogUtils.d(widgetSize)
            LogUtils.d(bgSize)
            // vm.config was filled by setWidgetHolder through updateConfig, which the non-null
            // assertions depend on.
            val isSupportBackgroundColor = vm.config.value!!.isSupportBackgroundColor
            val isSupportBackgroundImage = vm.config.value!!.isSupportBackgroundImage
            backgroundSettingsLauncher.launch(
                WidgetPickAssetActivity.createIntent(
                    this, isSupportBackgroundColor,
                    isSupportBackgroundImage, bgSize
                )
            )
        }

        // Long press shows the launcher-reported min and max size converted to px; returning false
        // leaves the press unconsumed.
        binding.viewStyle.setOnLongClickListener {
            val options = AppWidgetManager.getInstance(this).getAppWidgetOptions(
                widget.id.toInt()
            )
            val minHeight = dpToPx(options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 1))
            val maxHeight = dpToPx(options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 1))
            val minWidth = dpToPx(options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 1))
            val maxWidth = dpToPx(options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 1))
            ToastUtils.showLong("min:($minWidth,$minHeight),max:($maxWidth,$maxHeight))")
            false
        }

        binding.btnBack.setOnClickListener {
            setResult(RESULT_CANCELED, getResultValue(widgetId))
            finish()
        }

        binding.composeView.setContent {
            MomentWidgetConfigUI(vm)
        }

        // For label-capable holders, a null labelId selects the all label, ids below 1 come from
        // LabelDefaults, and positive ids come from LabelRepository with the all label as
        // fallback; the observer writes later selections back into the widget.
        if (currentWidgetHolderHolder.getConfig().label) {
            val labelId = widget.labelId
            if (labelId == null) {
                vm.updateLabel(LabelDefaults.getLabelAll())
            } else {
                if (labelId < 1) {
                    vm.updateLabel(LabelDefaults.findById(labelId)!!)
                } else {
                    vm.updateLabel(
                        LabelRepository.getLabelById(labelId) ?: LabelDefaults.getLabelAll()
                    )
                }
            }
            vm.labelId.observe(this) {
                widget.labelId = it
            }
        }

        // The tip animation starts at 90% progress, and its tutorial action opens the help URL in
        // a browser.
        binding.lottieTip.apply {
            progress = 0.9f

            bindTutorial("kohth3hahZo8") {
                var url = getString(R.string.url_help_widget_tiktok)
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }

        // Every Widget property change, including those from sliders and pickers, schedules a
        // preview rebuild through the coalescing logic above.
        widget.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // data-binding property id whose change alters the selected moments
                if (propertyId == 47) {
                    updateSelectedMomentStr()
                }
                updateWidgetPreview()
            }
        })
        binding.itemSettingsPicture.imageTwo.setOnClickListener(this)
        binding.itemSettingsPicture.imageOne.setOnClickListener(this)
        binding.itemSettingsPicture.imageThree.setOnClickListener(this)
        binding.debugText.setOnClickListener(this)
    }

    /**
     * Int.MAX_VALUE marks a missing colour extra: a colour clears the image, otherwise a url extra
     * is required and replaces the colour with 0.
     */
    private val backgroundSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            it.data?.apply {
                val color = getIntExtra("color", Int.MAX_VALUE)
                if (color != Int.MAX_VALUE) {
                    widget.bgImage = null
                    widget.bgColor = color
                    binding.setWidget(widget)
                    updateBackground()
                } else {
                    val url = getStringExtra("url")!!
                    widget.bgColor = 0
                    widget.bgImage = url
                    updateBackground()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Changes are reported only if a preview update ran during this session.
        if (widgetChanged) {
            AppSettings.onWidgetChanged(this, widget, currentWidgetHolderHolder)
        }
    }

    /**
     * Each slider writes exactly one Widget field; alpha converts back from percent with rounding,
     * e.g. 50 gives 0.5*255 = 127.5, stored as 128.
     */
    override fun onSliderValueChanged(view: SliderSettingsView, newValue: Int) {
        when (view) {
            binding.fontSizeSlider -> {
                widget.fontSize = newValue
            }
            binding.cornerRadiusSlider -> {
                widget.bgCornerRadius = newValue
            }
            binding.heightSlider -> {
                widget.bgAdditionalHeight = newValue
            }
            binding.widthSlider -> {
                widget.bgAdditionalWidth = newValue
                LogUtils.d(widget.bgAdditionalWidth)
            }
            binding.blurSlider -> {
                widget.blurRadius = newValue
            }
            binding.alphaSlider -> {
                widget.bgAlpha = (((newValue / 100f) * 255).roundToInt())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Asks RealTimeService to update whenever the screen stops, whether or not anything
        // changed.
        RealTimeService.update(this)
    }

    private val widgetStyleLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            it.data?.apply {
                val index = getIntExtra("index", 0)
                // The modulo keeps any returned index in range: with 3 holders, index 4 selects
                // holder 1, and a missing extra selects holder 0.
                setWidgetHolder(supportWidgets[index % supportWidgets.size])
            }
        }
    }
}
