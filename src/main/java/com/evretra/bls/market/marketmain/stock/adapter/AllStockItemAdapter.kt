/*
 * Adapter for a list of StockBean rows. Each row is drawn by a StockItemViewHelper that lives on
 * its view holder and is given the adapter's code. A full bind calls bindData. The "color-change"
 * payload sent by upDownColorChange only recolors rows that are already bound. A click looks up
 * the row's position when it happens.
 */
package com.evretra.bls.market.marketmain.stock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketItemStockItemBinding
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.uilib.adapter.BindingAdapter

class AllStockItemAdapter(var code: String = "") : BindingAdapter<StockBean, MarketItemStockItemBinding>() {
    override fun binding(parent: ViewGroup): MarketItemStockItemBinding =
        MarketItemStockItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingAdapter.BindingViewHolder<MarketItemStockItemBinding> {
        // onBindViewHolder casts every holder to StockItemViewHolder, so holders must be created
        // here.
        return StockItemViewHolder(binding(parent)).also { holder ->
            holder.itemView.setOnClickListener {
                // The position is read at click time and is -1 when the holder is unbound; the
                // range check also drops clicks on rows removed since binding.
                val index = holder.bindingAdapterPosition
                if (index >= 0 && index < items.size) {
                    onItemClick(index, items[index])
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: BindingAdapter.BindingViewHolder<MarketItemStockItemBinding>, position: Int, item: StockBean, payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()) {
            if (payloads[0] == "color-change" && item != null) {
                (holder as StockItemViewHolder).helper.upDownColorChange(item, code)
            }
        } else {
            (holder as StockItemViewHolder).helper.bindData(item, code)
        }
    }

    fun upDownColorChange() {
        // Covers every row the adapter holds now; the payload lets bound rows keep their data and
        // change only their colors.
        notifyItemRangeChanged(0, itemCount, "color-change")
    }

    class StockItemViewHolder(
        binding: MarketItemStockItemBinding, val helper: StockItemViewHelper = StockItemViewHelper(binding)
    ) : BindingAdapter.BindingViewHolder<MarketItemStockItemBinding>(binding)
}
