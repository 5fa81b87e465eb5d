/*
 * Shows a stock list as one row whose stockListView receives the list stored here.
 * submitStockListData replaces that list and rebinds position 0, and onBind passes the stored list
 * down.
 */
package com.evretra.bls.market.marketmain.stock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.evretra.bls.market.databinding.MarketItemRecommendStockListBinding
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.ktx.setViewTreeLifecycleOwnerX

/**
 * 股票列表
 */
class MarketIndexListAdapter : SingleItemAdapter<MarketItemRecommendStockListBinding>() {

    private var dataList: List<MarketStockValueBean> = emptyList()

    override fun binding(parent: ViewGroup): MarketItemRecommendStockListBinding {
        val binding =
            MarketItemRecommendStockListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The root is inflated with attachToParent false, so it gets the parent's view-tree
        // lifecycle owner here. The owner is looked up when the row is created and can be null if
        // the parent has none.
        binding.root.setViewTreeLifecycleOwnerX(parent.findViewTreeLifecycleOwner())
        return binding
    }

    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketItemRecommendStockListBinding>,
        position: Int,
        item: String,
        payloads: List<Any>,
    ) {
        holder.binding.stockListView.submitData(dataList)
    }

    fun submitStockListData(data: List<MarketStockValueBean>) {
        dataList = data
        notifyItemChanged(0)
    }

}
