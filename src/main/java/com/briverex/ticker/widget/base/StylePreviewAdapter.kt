/*
 * Binds each style config's preview image and title into a row inflated from item_widget_style.
 * Row taps go to a single listener set from outside, which receives the adapter, the row view and
 * the tapped position. The data list is fixed at construction, and the adapter never changes it.
 */
package com.briverex.ticker.widget.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briverex.ticker.R

/**
 * The grid of styles to choose from: each a preview and a name, with a mark after the name of a premium style.
 */
class StylePreviewAdapter(val data: List<WidgetLayoutStyleConfig>) :
    RecyclerView.Adapter<StylePreviewAdapter.Holder>() {

    private var onItemClick: ((StylePreviewAdapter, View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (adapter: StylePreviewAdapter, view: View, position: Int) -> Unit) {
        onItemClick = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val preview: ImageView = view.findViewById<ImageView>(R.id.iv_preview)!!
        val name: TextView = view.findViewById<TextView>(R.id.tv_name)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_widget_style, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val config = data[position]
        holder.preview.setImageResource(config.previewImage)
        // A premium style's title is passed as the argument of the premium_style format string;
        // any other style shows its plain title.
        holder.name.text = if (config.premiumRequired) {
            holder.itemView.context.getString(R.string.premium_style, config.title)
        } else {
            config.title
        }
        // The position is read when the row is tapped, not captured at bind time, so a row that
        // has moved reports where it is now. With no listener set, taps do nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(this, it, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = data.size
}
