/*
 * Fills the screen with a list of stored widgets over the device wallpaper; tapping an item's
 * child view opens that widget's configuration activity. Everything is set up in init at
 * construction, reading WidgetRepository once. The same list backs both the adapter and the click
 * handler, so positions map to entries. The wallpaper loads only if the storage permission request
 * is granted.
 */
package com.briverex.ticker.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.WallpaperManager
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.briverex.ticker.R
import com.briverex.ticker.bean.Widget
import com.briverex.ticker.databinding.DialogWidgetsBinding
import com.briverex.ticker.ui.adapter.WidgetsAdapter
import com.briverex.ticker.util.ImageLoader
import com.briverex.ticker.util.ext.getConfigActivityClass
import app.moment.WidgetRepository

class WidgetsDialog(val activity: Activity) :
    Dialog(activity, R.style.ThemeOverlay_MaterialComponents) {
    /**
     * Inflated at construction so init can use it.
     */
    val binding: DialogWidgetsBinding = DialogWidgetsBinding.inflate(LayoutInflater.from(activity))

    init {
        // A one-time snapshot that is not refreshed when the dialog is shown again.
        val widgets = WidgetRepository.all()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        val adapter = WidgetsAdapter().apply { addData(widgets) }
        binding.recyclerView.adapter = adapter
        setContentView(binding.root)
        binding.btnClose.setOnClickListener { closeOnClick(it) }
        // Outside touches do not close the dialog; the close button or Back does.
        setCanceledOnTouchOutside(false)
        loadWallpaper()
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // The position indexes the captured widgets list, which matches the adapter's data as long
        // as that data is unchanged.
        adapter.setOnItemChildClickListener { clickedAdapter, view, position ->
            openWidget(widgets, clickedAdapter, view, position)
        }
    }

    private fun openWidget(
        widgets: List<Widget>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val bean = widgets[position]
        val intent = Intent(context, bean.getConfigActivityClass())
        // The id is converted with toInt, so a Long outside the Int range would wrap.
        intent.putExtra("appWidgetId", bean.id.toInt())
        context.startActivity(intent)
    }

    private fun loadWallpaper() {
        val wallpaperManager = WallpaperManager.getInstance(activity)
        // Requests the storage permission group; only the granted path loads an image.
        PermissionUtils.permission("STORAGE").callback(object : PermissionUtils.SimpleCallback {
            // Suppressed because reading the wallpaper drawable needs storage access, and this
            // code runs only after the grant.
            @SuppressLint("MissingPermission")
            override fun onGranted() {
                // Scales the wallpaper to the screen size, center-crops it and fades it in.
                ImageLoader.with(binding.wallpaper)
                    .load(wallpaperManager.drawable) //需要显示的图片
                    .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) //调整为屏幕宽高
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(binding.wallpaper)
            }

            // On denial, the wallpaper view keeps whatever the layout gives it.
            override fun onDenied() {}
        }).request()
    }

    override fun onStart() {
        super.onStart()
        LogUtils.d("onStart")
    }

    private fun closeOnClick(view: View) {

        dismiss()
    }
}
