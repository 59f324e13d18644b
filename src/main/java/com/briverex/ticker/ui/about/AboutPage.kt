package com.briverex.ticker.ui.about

import android.content.ActivityNotFoundException
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.briverex.ticker.R

/**
 * Builds the about page's view: the app's picture and name, the rows added in order, and the user
 * policy and privacy links at the bottom (`txt_user_policy`, `txt_privacy`, for the caller to join).
 */
class AboutPage(private val context: Context?) {
    private var rtl = false
    @DrawableRes
    private var image = 0
    private val items = ArrayList<AboutItem>()

    /** Lays the rows out right to left. */
    fun setRtl(rtl: Boolean): AboutPage = apply { this.rtl = rtl }

    fun setImage(@DrawableRes image: Int): AboutPage = apply { this.image = image }

    fun addItem(item: AboutItem): AboutPage = apply { items.add(item) }

    fun create(): View {
        val context = context!!
        val inflater = LayoutInflater.from(context)
        val page = inflater.inflate(R.layout.about_page, null)
        page.layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        if (image != 0) page.findViewById<ImageView>(R.id.about_image)!!.setImageResource(image)
        val rows = page.findViewById<LinearLayout>(R.id.about_items)!!
        for (item in items) {
            val row = inflater.inflate(R.layout.about_item, rows, false)
            row.findViewById<TextView>(R.id.about_item_text)!!.text = item.title
            row.findViewById<ImageView>(R.id.about_item_icon)!!.apply {
                if (item.iconDrawable != 0) setImageResource(item.iconDrawable)
                item.iconTint?.let { setColorFilter(it) }
            }
            // A row with neither a listener nor an intent does nothing when tapped.
            val listener = item.onClickListener ?: item.intent?.let { intent ->
                View.OnClickListener {
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // no app on the phone takes it (no mail app for an e-mail)
                    }
                }
            }
            if (listener != null) row.setOnClickListener(listener)
            rows.addView(row)
        }
        return page
    }
}
