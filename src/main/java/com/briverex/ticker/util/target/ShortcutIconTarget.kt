/*
 * A Glide target that publishes a moment's dynamic launcher shortcut once the icon bitmap is
 * ready, and converts the error drawable the same way when the load fails. The shortcut's Intent
 * carries the moment's id as the extra "id" for MomentActivity.
 */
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
 * Once the picture has loaded, adds a moment's dynamic shortcut with it as the icon (its id the moment's uuid), which opens MomentActivity.
 * When loading fails, Glide's error picture (the app's icon) is used.
 */
@RequiresApi(Build.VERSION_CODES.N_MR1)
class ShortcutIconTarget(private val moment: Moment, private val context: Context) :
    CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // a shortcut's Intent must have an action
        val intent = Intent(context, MomentActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .putExtra("id", moment.id)
        // With the uuid as the shortcut id, publishing again for the same moment updates that
        // shortcut instead of adding a second one.
        val shortcut = ShortcutInfo.Builder(context, moment.uuid)
            .setShortLabel(moment.name)
            .setIcon(Icon.createWithBitmap(resource))
            .setIntent(intent)
            .build()
        // The !! holds because ShortcutManager exists from API 25, the level the class's
        // RequiresApi demands.
        context.getSystemService(ShortcutManager::class.java)!!
            .addDynamicShortcuts(listOf(shortcut))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // With a null error drawable no shortcut is added.
        errorDrawable?.let { onResourceReady(it.toBitmap(), null) }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
