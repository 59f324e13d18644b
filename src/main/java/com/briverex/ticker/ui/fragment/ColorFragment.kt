/*
 * Shows the colours of the widget_colors array as round swatches in five columns. A tap marks the
 * swatch, sets the colour as the host activity's OK result under "color" and finishes the host.
 * The adapter draws each swatch from its Int colour, labels it with its hex RGB and flags the one
 * tapped last through the item binding.
 */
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
import com.briverex.ticker.R
import com.briverex.ticker.databinding.FragmentColorBinding
import com.briverex.ticker.databinding.ItemColorBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * The colour page (FragmentColorBinding): one swatch a colour (ItemColorBinding); a tap marks it and
 * hands it back as the "color" result of the screen it is on, which then closes.
 */
class ColorFragment : Fragment() {

    companion object {
        /**
         * Puts type into the arguments, which Android keeps when it recreates the fragment.
         */
        fun newInstance(type: Int): ColorFragment = ColorFragment().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }
    }

    private lateinit var binding: FragmentColorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentColorBinding.inflate(inflater, container, false)
        val adapter = ColorAdapter()
        adapter.setList(resources.getIntArray(R.array.widget_colors).toList())
        adapter.setOnItemClickListener { _, _, position ->
            val color = adapter.getItem(position)
            adapter.selected = color
            // Redraws only the tapped row, so its ring is drawn before the screen closes.
            adapter.notifyItemChanged(position)
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("color", color))
            requireActivity().finish()
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.recyclerView.adapter = adapter
        binding.hintText.setText(R.string.color_hint)
        return binding.root
    }

    private class ColorAdapter :
        BaseQuickAdapter<Int, BaseDataBindingHolder<ItemColorBinding>>(R.layout.item_color) {

        /** The colour tapped last, drawn with its ring. */
        var selected: Int? = null

        override fun convert(holder: BaseDataBindingHolder<ItemColorBinding>, item: Int) {
            val binding = holder.dataBinding ?: return
            // A new oval is drawn on each bind, filled with the item colour and given a 1 px
            // stroke.
            binding.colorView.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(item)
                setStroke(1, 0x33000000)
            }
            // Alpha is masked off, so 0xFFFF5722 shows #FF5722.
            binding.colorValue.text = String.format("#%06X", item and 0xFFFFFF)
            // Compares by value with the last tapped colour; null matches nothing, so no swatch is
            // marked at first, and equal colours would all be marked.
            binding.selected = item == selected
            binding.executePendingBindings()
        }
    }
}
