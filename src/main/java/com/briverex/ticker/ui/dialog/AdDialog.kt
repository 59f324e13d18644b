package com.briverex.ticker.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo

/**
 * Shows one native (feed) ad over [activity] (the ad unlock's UtilsTransActivity), the ad drawing its own view.
 */
class AdDialog(activity: Activity) : Dialog(activity) {

    private val container = FrameLayout(activity)

    init {
        setContentView(container)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Puts [info]'s view in the dialog and shows it. */
    fun showNativeAd(info: ADSuyiNativeAdInfo) {
        container.removeAllViews()
        info.render(container)
        show()
    }
}
