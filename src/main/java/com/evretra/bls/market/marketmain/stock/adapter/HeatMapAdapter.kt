/*
 * Single-item adapter for the heatmap block. It holds marketId, marketName and the sector list.
 * submitStockSectorData and upDownColorChange rebind item 0 in full, which applies the id, the
 * name and the sectors. setMainTypeName sends a payload, which applies only the id and the name
 * and leaves the drawn sectors as they are.
 */
package com.evretra.bls.market.marketmain.stock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketItemPartHeatMapBinding
import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean
import com.evretra.bls.uilib.adapter.BindingAdapter

/**
 * @Description: 热力图
 */

class HeatMapAdapter(
    var marketId: String = "",
    var marketName: String = ""
) : SingleItemAdapter<MarketItemPartHeatMapBinding>() {

    private var stockSectorData: List<StockSectorBean> = emptyList()

    override fun binding(parent: ViewGroup): MarketItemPartHeatMapBinding {
        return MarketItemPartHeatMapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketItemPartHeatMapBinding>,
        position: Int,
        item: String,
        payloads: List<Any>
    ) {
        // Any payload at all is treated as an update of the id and name only.
        if (payloads.isNotEmpty()) {
            holder.binding.root.setMarketId(marketId)
            holder.binding.root.setMainTypeName(marketName)
        } else {
            holder.binding.root.setMarketId(marketId)
            holder.binding.root.setMainTypeName(marketName)
            holder.binding.root.setData(stockSectorData)
        }
    }

    fun submitStockSectorData(data: List<StockSectorBean>) {
        stockSectorData = data
        notifyItemChanged(0)
    }

    fun upDownColorChange() {
        // Without a payload this applies the same sector data again, which redraws the whole
        // block.
        notifyItemChanged(0)
    }

    fun setMainTypeName(name: String) {
        // marketId is a public var that triggers no refresh, so a change to it shows only on the
        // next bind.
        this.marketName = name
        notifyItemChanged(0, "params")
    }
}
