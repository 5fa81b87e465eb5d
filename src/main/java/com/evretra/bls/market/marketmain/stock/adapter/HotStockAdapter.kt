/*
 * Shows a hot-sector block as one row. The list set through bindData is stored in the adapter and
 * passed, with the fragment and marketId, to the row's root view on each bind. Refreshing position
 * 0 triggers that bind.
 */
package com.evretra.bls.market.marketmain.stock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evretra.bls.market.databinding.MarketItemHotStockBinding
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.uilib.adapter.BindingAdapter

/**
 * 热门板块
 */
class HotStockAdapter(
    val fragment: Fragment, var marketId: String = "",
) : SingleItemAdapter<MarketItemHotStockBinding>() {
    private var dataList: List<StockTypeBean> = emptyList()

    override fun binding(parent: ViewGroup): MarketItemHotStockBinding {
        return MarketItemHotStockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketItemHotStockBinding>,
        position: Int,
        item: String,
        payloads: List<Any>,
    ) {
        holder.binding.root.bindData(fragment, marketId, dataList)
    }

    fun bindData(dataList: List<StockTypeBean>) {
        this.dataList = dataList
        // Position 0 is the only row. Changing marketId sends no notification, so a new id only
        // appears on the next bind.
        notifyItemChanged(0)
    }
}
