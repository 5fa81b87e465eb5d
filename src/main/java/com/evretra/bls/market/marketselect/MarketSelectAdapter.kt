/*
 * Binds MarketStockCountryBean rows to inflated item views, showing each market's flag image and
 * name, and forwards row taps to a single registered listener.
 */
package com.evretra.bls.market.marketselect

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketItemMarketSelectBinding
import com.evretra.bls.market.entity.MarketStockCountryBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getContext
import com.evretra.bls.uilib.utils.ImageLoadUtils

class MarketSelectAdapter : BindingAdapter<MarketStockCountryBean, MarketItemMarketSelectBinding>() {
    override fun binding(parent: ViewGroup): MarketItemMarketSelectBinding {
        return MarketItemMarketSelectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    /**
     * Stays null until setOnClickListener is called, so taps before that are ignored.
     */
    private var mListener: OnClickListener? = null

    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketItemMarketSelectBinding>,
        position: Int,
        item: MarketStockCountryBean,
        payloads: List<Any>
    ) {
        super.onBind(holder, position, item, payloads)
        // A new click lambda is set on every bind, so it captures the item now at this position,
        // not one from a recycled row.
        holder.binding.content.setOnClickListener { mListener?.onClickMarketSelectItem(item) }
        ImageLoadUtils.showImageView(holder.getContext(), item.flag, holder.binding.image)
        holder.binding.title.text = item.marketName
    }

    fun setOnClickListener(listener: OnClickListener) {
        this.mListener = listener
    }

    /**
     * The activity implements this callback to receive the chosen market.
     */
    interface OnClickListener {
        fun onClickMarketSelectItem(bean: MarketStockCountryBean)
    }
}
