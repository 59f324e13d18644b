package com.briverex.ticker.util.target

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.graphics.drawable.toBitmap
import com.briverex.ticker.activity.MomentActivity
import com.briverex.ticker.bean.Moment
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 图片加载完成后以它为图标添加 Moment 的动态快捷方式（id 为 Moment 的 uuid），点击打开 MomentActivity。
 * 加载失败时用 Glide 给出的错误图（应用图标）。
 */
@RequiresApi(Build.VERSION_CODES.N_MR1)
class ShortcutIconTarget(private val moment: Moment, private val context: Context) :
    CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // 快捷方式的 Intent 必须带 action
        val intent = Intent(context, MomentActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .putExtra("id", moment.id)
        val shortcut = ShortcutInfo.Builder(context, moment.uuid)
            .setShortLabel(moment.name)
            .setIcon(Icon.createWithBitmap(resource))
            .setIntent(intent)
            .build()
        context.getSystemService(ShortcutManager::class.java)!!
            .addDynamicShortcuts(listOf(shortcut))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        errorDrawable?.let { onResourceReady(it.toBitmap(), null) }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
