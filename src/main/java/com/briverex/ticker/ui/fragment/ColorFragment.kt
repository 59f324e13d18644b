package com.briverex.ticker.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briverex.ticker.R
import com.briverex.ticker.util.ext.dpToPx

/**
 * 颜色页：一格一种颜色，点一下把 "color" 作为结果交回所在界面并关闭它
 */
class ColorFragment : Fragment() {

    companion object {
        fun newInstance(type: Int): ColorFragment = ColorFragment().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val colors = resources.getIntArray(R.array.widget_colors)
        return RecyclerView(requireContext()).apply {
            layoutManager = GridLayoutManager(context, 6)
            adapter = ColorAdapter(colors) { color ->
                requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("color", color))
                requireActivity().finish()
            }
        }
    }

    private class ColorAdapter(val colors: IntArray, val onPick: (Int) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = dpToPx(40)
            val view = View(parent.context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { setMargins(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8)) }
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val color = colors[position]
            holder.itemView.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(color)
                setStroke(dpToPx(1), 0x33000000)
            }
            holder.itemView.contentDescription = String.format("#%08X", color)
            holder.itemView.setOnClickListener { onPick(color) }
        }

        override fun getItemCount(): Int = colors.size
    }
}
