/*
 * Uses the same row layout as the CT4 adapter but for TradeServerNT4Bean, showing the logo, server
 * name and broker name. A clicked item is passed to an optional callback.
 */
package com.evretra.bls.market.account.server.view

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.market.account.server.model.TradeServerNT4Bean
import com.evretra.bls.market.databinding.MarketItemTradeServerSelectBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.ImageLoadUtils

/**
 * 交易平台选择适配器
 */


class TradeServerSelectNT4Adapter :
    BindingAdapter<TradeServerNT4Bean, MarketItemTradeServerSelectBinding>() {

    /**
     * Stays null until the caller assigns a handler, and while it is null, row clicks have no
     * effect.
     */
    var onClickItem: ((TradeServerNT4Bean) -> Unit)? = null

    override fun binding(parent: ViewGroup): MarketItemTradeServerSelectBinding {
        return MarketItemTradeServerSelectBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemTradeServerSelectBinding>,
        position: Int,
        item: TradeServerNT4Bean,
        payloads: List<Any>
    ) {
        ImageLoadUtils.showImageView(holder.itemView.context,
            item.logo,
            holder.binding.ivServer)
        // Unlike the dialog's list, a null serverName gets no placeholder here, so the row shows
        // no server text.
        holder.binding.tvServer.text = item.serverName
        holder.binding.tvBroker.text = item.brokerName

    }

    /**
     * Forwards the clicked item to onClickItem if a handler has been set, and does nothing
     * otherwise.
     */
    override fun onItemClick(position: Int, item: TradeServerNT4Bean) {
        item?.let { onClickItem?.invoke(it) }
    }
}
