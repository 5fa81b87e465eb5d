/*
 * Binds one stock row whose field values sit in a nested list driven by a QuoteFieldAdapter. Taps
 * on the nested list are forwarded as clicks on the row.
 */
package com.evretra.bls.market.widget.stock

import com.evretra.bls.market.databinding.MarketItemStockQuoteListBinding
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.uilib.adapter.BindingAdapter

class StockViewHolder(
    binding: MarketItemStockQuoteListBinding
) : BindingAdapter.BindingViewHolder<MarketItemStockQuoteListBinding>(binding) {

    private val adapter = QuoteFieldAdapter()

    init {
        binding.quoteFieldRv.itemAnimator = null
        //QuoteFieldAdapter 需点击事件用于跳转
        adapter.onClickListener = {
            itemView.performClick()
        }
    }

    fun onBind(stock: MarketStockValueBean, quoteFieldList: List<QuoteFieldBean>) {
        // The field list is set once per holder, when the nested adapter is first attached; later
        // calls only push the stock's values.
        if (binding.quoteFieldRv.adapter == null) {
            binding.quoteFieldRv.adapter = adapter
            adapter.setQuoteFieldData(quoteFieldList)
        }
        adapter.updateStock(stock)
    }

    fun updateSnapshot(stock: MarketStockValueBean) {
        adapter.updateStock(stock)
    }
}
