/*
 * Binds each option's text and shows its check icon by one of two rules, chosen by hasSelected,
 * which is the index of the first selected option or -1.
 */
package com.evretra.bls.market.account.create.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketItemSelectOptionsBinding
import com.evretra.bls.uilib.adapter.BindingAdapter

class TradeAccountSelectOptionsAdapter(
    private val hasSelected: Int,
) : BindingAdapter<TradeAccountSelectOptionBean, MarketItemSelectOptionsBinding>() {
    override fun binding(parent: ViewGroup): MarketItemSelectOptionsBinding {
        return MarketItemSelectOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemSelectOptionsBinding>,
        position: Int,
        item: TradeAccountSelectOptionBean,
        payloads: List<Any>,
    ) {
        super.onBind(holder, position, item, payloads)
        holder.binding.tvContent.text = item.content
        // With no selection, every custom row and the first row show the icon; options [A, B,
        // custom] show it on A and on custom.
        if (hasSelected == -1) {
            if (item.isCustom) {
                holder.binding.ivSelect.visibility = View.VISIBLE
            } else {
                holder.binding.ivSelect.visibility = if (position == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        } else {
            // Otherwise each row follows its own isSelect flag, so every flagged row shows the
            // icon.
            holder.binding.ivSelect.visibility = if (item.isSelect) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
