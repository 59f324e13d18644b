package com.briverex.ticker.ui.adapter

import android.graphics.Typeface
import android.view.View
import androidx.preference.PreferenceManager
import account.AccountManager
import com.briverex.ticker.R
import com.briverex.ticker.util.Analytics
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The numeral typefaces of the font page: each row shows the digits in its typeface, marks a paid one that is
 * still locked (no membership, not unlocked yet) and checks the chosen one. The choice and the unlocks are read
 * from the preferences each time a row is drawn, so a full refresh shows a new choice.
 */
class FontAdapter : BaseQuickAdapter<FontAdapter.FontItem, BaseViewHolder>(R.layout.item_font) {

    /**
     * A typeface: its asset [path] ("-1" for the system's), its [index] for analytics and whether it is free.
     */
    data class FontItem(val path: String, val index: Int, val isFree: Boolean)

    private val typefaces = mutableMapOf<String, Typeface>()

    override fun convert(holder: BaseViewHolder, item: FontItem) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val chosen = prefs.getString(Analytics.KEY_TYPEFACE, "-1")
        val unlocked = item.isFree || prefs.getBoolean(item.path, false) || AccountManager.isPremium()
        holder.getView<android.widget.TextView>(R.id.tv_font_preview).typeface = typefaceOf(item.path)
        holder.setText(R.id.tv_font_name, nameOf(item.path))
        holder.getView<View>(R.id.iv_font_locked).visibility = if (unlocked) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.iv_font_checked).visibility = if (item.path == chosen) View.VISIBLE else View.INVISIBLE
    }

    private fun typefaceOf(path: String): Typeface = typefaces.getOrPut(path) {
        if (path == "-1") Typeface.DEFAULT else Typeface.createFromAsset(context.assets, path)
    }

    /** "fonts/shadows_into_light.ttf" is shown as "Shadows Into Light". */
    private fun nameOf(path: String): String =
        if (path == "-1") context.getString(R.string.font_default)
        else path.substringAfterLast('/').substringBeforeLast('.').split('_')
            .joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
}
