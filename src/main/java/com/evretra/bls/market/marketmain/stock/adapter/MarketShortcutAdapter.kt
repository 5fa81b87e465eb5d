/*
 * Shows the market shortcut menu as one row backed by rvShortcut, with the market id and menu list
 * kept here. A market change rebinds position 0 with a payload that refreshes only the id. A new
 * menu list triggers a full rebind that sets both.
 */
package com.evretra.bls.market.marketmain.stock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketItemShortcutBinding
import com.evretra.bls.market.marketmain.stock.bean.TopShortcutMenuBean
import com.evretra.bls.uilib.adapter.BindingAdapter

/**
 * 股市快捷方式
 */
class MarketShortcutAdapter(private var marketId: String = "") :
    SingleItemAdapter<MarketItemShortcutBinding>() {

    private var shortcutMenus: List<TopShortcutMenuBean> = emptyList()

    override fun binding(parent: ViewGroup): MarketItemShortcutBinding {
        val binding = MarketItemShortcutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        // Set when the row is created so the view has the current id before its first bind.
        binding.rvShortcut.setMarketId(marketId)

        return binding
    }

    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketItemShortcutBinding>,
        position: Int,
        item: String,
        payloads: List<Any>,
    ) {

        // Only the first payload is checked. An empty payload list, as from submitShortcutData,
        // takes the full path and sends the menu list again.
        if (payloads.isNotEmpty() && payloads[0] == "marketType") {
            holder.binding.rvShortcut.setMarketId(marketId)
        } else {
            holder.binding.rvShortcut.setMarketId(marketId)
            holder.binding.rvShortcut.setData(shortcutMenus)
        }
    }

    fun setMarketId(marketId: String) {
        this.marketId = marketId
        notifyItemChanged(0, "marketType")
    }

    fun submitShortcutData(dataList: List<TopShortcutMenuBean>) {
        shortcutMenus = dataList
        notifyItemChanged(0)
    }
}
