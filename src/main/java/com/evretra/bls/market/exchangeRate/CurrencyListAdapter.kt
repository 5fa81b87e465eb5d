/*
 * Binds each CurrencyBean to a row showing code, name and flag. A selection mark appears on the
 * row whose code matches selected.
 */
package com.evretra.bls.market.exchangeRate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evretra.bls.market.databinding.MarketItemCurrencyBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.loadImage

class CurrencyListAdapter(
    items: MutableList<CurrencyBean>,
    val selected: String = ""
) : BindingAdapter<CurrencyBean, MarketItemCurrencyBinding>(items) {

    override fun binding(parent: ViewGroup): MarketItemCurrencyBinding {
        return MarketItemCurrencyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemCurrencyBinding>,
        position: Int,
        item: CurrencyBean,
        payloads: List<Any>
    ) {
        // A blank code or name shows a dash placeholder instead.
        holder.binding.tvCurrency.text = item.currency.ifBlank { "- -" }
        holder.binding.tvName.text = item.name.ifBlank { "- -" }
        holder.binding.ivFlag.loadImage(item.flag, 10.5f)
        // The code must match exactly, case included, and every other row hides the mark.
        holder.binding.foxSelected.visibility = if (item.currency == selected) View.VISIBLE else View.GONE
    }
}
