/*
 * Single-row adapter that shows a market-switch bar with the current market's flag and name. The
 * click listener is attached once, when the row's binding is created. setCurMarketData replaces
 * the bean and refreshes position 0, and onBind then redraws the row from that bean.
 */
package com.evretra.bls.market.marketmain.stock.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketItemTopMarketSelectedBinding
import com.evretra.bls.market.entity.MarketStockCountryBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getContext
import com.evretra.bls.uilib.utils.ImageLoadUtils

/**
 * 切换市场
 */
class TopMarketSelectAdapter(private var curMarket: MarketStockCountryBean? = null,
                            var marketSelectClickListener: View.OnClickListener? = null) :
        SingleItemAdapter<MarketItemTopMarketSelectedBinding>() {

    override fun binding(parent: ViewGroup): MarketItemTopMarketSelectedBinding {
        val mBinding = MarketItemTopMarketSelectedBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        // The listener is read at inflation time, so assigning marketSelectClickListener after the
        // row exists does not reach the bar.
        mBinding.switchMarketBar.root.setOnClickListener(marketSelectClickListener)
        return mBinding
    }

    override fun onBind(holder: BindingAdapter.BindingViewHolder<MarketItemTopMarketSelectedBinding>,
                        position: Int, item: String, payloads: List<Any>) {
        ImageLoadUtils.showImageView(holder.getContext(),
                curMarket?.flag, holder.binding.switchMarketBar.marketBarImage)
        // A null market or null name leaves the text null; only a blank name becomes "- -".
        holder.binding.switchMarketBar.marketBarText.text = curMarket?.marketName?.ifBlank { "- -" }
    }

    fun setCurMarketData(bean: MarketStockCountryBean?) {
        this.curMarket = bean
        // Position 0 because this adapter holds a single item; onBind ignores the item string and
        // reads curMarket instead.
        notifyItemChanged(0)
    }

}
