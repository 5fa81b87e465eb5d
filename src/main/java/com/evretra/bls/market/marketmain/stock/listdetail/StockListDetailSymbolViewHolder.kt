/*
 * Holds the symbol title cell of the stock list detail grid; onBind writes the symbol and its
 * description into two TextViews and keeps no other state.
 */
package com.evretra.bls.market.marketmain.stock.listdetail

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.databinding.MarketItemStockListDetailSymbolTitleBinding

class StockListDetailSymbolViewHolder(val binding: MarketItemStockListDetailSymbolTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
    fun onBind(symbol: String, symbolDesc: String) {
        binding.tvSymbolTitle.text = symbol
        binding.tvSymbolDesc.text = symbolDesc
    }
}
