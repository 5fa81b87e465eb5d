/*
 * Shows a market overview as one row. submitData stores the overview, marks it as submitted and
 * rebinds position 0, and onBind passes both the overview and that flag to the root view.
 */
package com.evretra.bls.market.marketmain.stock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketItemStockMarketOverviewBinding
import com.evretra.bls.market.marketmain.stock.bean.MarketOverviewBean
import com.evretra.bls.uilib.adapter.BindingAdapter

/**
 * 市场概览
 */
class MarketOverviewAdapter(private var isSubmit: Boolean = false) :
    SingleItemAdapter<MarketItemStockMarketOverviewBinding>() {

    private var overview: MarketOverviewBean? = null


    override fun binding(parent: ViewGroup): MarketItemStockMarketOverviewBinding {
        val binding = MarketItemStockMarketOverviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return binding
    }

    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketItemStockMarketOverviewBinding>,
        position: Int,
        item: String,
        payloads: List<Any>,
    ) {
        holder.binding.root.submitData(overview, isSubmit)
    }

    fun submitData(data: MarketOverviewBean?) {
        // The flag is set even when data is null. So before any submission and after a null
        // submission, overview is null in both cases and only this flag differs.
        isSubmit = true
        this.overview = data
        notifyItemChanged(0)
    }

    fun upDownColorChange(){
        // Rebinds position 0 with the stored overview and flag left unchanged.
        notifyItemChanged(0)
    }
}
