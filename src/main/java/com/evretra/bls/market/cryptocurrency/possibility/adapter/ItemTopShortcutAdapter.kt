/*
 * Supplies the single row at the top of the crypto market list by inflating the shortcut layout.
 * onBind sets nothing, so the row shows what its layout draws and the String item is not read.
 */
package com.evretra.bls.market.cryptocurrency.possibility.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketItemCurrencyShortcutBinding
import com.evretra.bls.market.marketmain.stock.adapter.SingleItemAdapter
import com.evretra.bls.uilib.adapter.BindingAdapter

/**
 * 数字货币首页顶部的快捷入口（单项，入口由 MarketCurrencyShortcutView 自己画）
 */
class ItemTopShortcutAdapter : SingleItemAdapter<MarketItemCurrencyShortcutBinding>() {

    override fun binding(parent: ViewGroup): MarketItemCurrencyShortcutBinding {
        // attachToParent is false because the RecyclerView adds the row itself.
        return MarketItemCurrencyShortcutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * With nothing to bind, a rebind leaves the row's view unchanged.
     */
    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketItemCurrencyShortcutBinding>,
        position: Int,
        item: String,
        payloads: List<Any>
    ) {
    }
}
