/*
 * Displays premium plans as selectable cards, showing each fee as spanned text and highlighting
 * the card whose id matches checkedPlan. Assigning checkedPlan rebinds every row through convert,
 * which rebuilds the fee text and picks the checked or unchecked styling.
 */
package com.briverex.ticker.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.briverex.ticker.R
import com.briverex.ticker.api.result.PremiumPlan
import com.briverex.ticker.databinding.ItemPremiumPlanBinding

class PremiumPlanAdapter : BaseQuickAdapter<PremiumPlan, BaseDataBindingHolder<ItemPremiumPlanBinding>>(R.layout.item_premium_plan) {

    /**
     * Until this is assigned, a row is highlighted only if its id equals that of a
     * default-constructed PremiumPlan.
     */
    var checkedPlan: PremiumPlan = PremiumPlan()
        set(value) {
            field = value
            // A full refresh is used because both the previously checked row and the newly checked
            // row must be restyled.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseDataBindingHolder<ItemPremiumPlanBinding>, item: PremiumPlan) {
        val binding = holder.dataBinding!!
        binding.plan = item
        val sb = SpannableStringBuilder("")
        // Fee is stored in fen; show it in yuan
        val decimal = item.feeInFen % 100
        val fraction = item.feeInFen / 100
        // For example, 1250 gives fraction 12 and decimal 50, shown as "12.50". 1205 is padded to
        // "12.05", and 1200 shows only "12".
        if (decimal == 0) {
            sb.append(fraction.toString(), AbsoluteSizeSpan(24, true), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            sb.append("$fraction.${decimal.toString().padStart(2, '0')}", AbsoluteSizeSpan(24, true), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The currency sign follows the amount at 12dp, half the amount's 24dp size.
        sb.append("¥", AbsoluteSizeSpan(12, true), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.feeText.text = sb
        // Both branches set the background and both text colours, so a recycled card never keeps
        // the previous row's highlight.
        if (item.id == checkedPlan.id) {
            binding.card.setBackgroundResource(R.drawable.bg_premium_plan_checked)
            val color = ContextCompat.getColor(context, R.color.premium_gold)
            binding.feeText.setTextColor(color)
            binding.durationText.setTextColor(color)
        } else {
            binding.card.setBackgroundResource(R.drawable.bg_premium_plan)
            val color = ContextCompat.getColor(context, R.color.black_space_shuttle)
            binding.feeText.setTextColor(color)
            binding.durationText.setTextColor(color)
        }
    }
}
