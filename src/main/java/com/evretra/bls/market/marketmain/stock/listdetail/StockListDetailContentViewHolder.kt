/*
 * Holds one content cell of the stock list detail grid; onBind sets the cell's text and colour,
 * then passes the adapter position and column to configPadding for the same TextView.
 */
package com.evretra.bls.market.marketmain.stock.listdetail

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.databinding.MarketItemStockListDetailContentBinding

class StockListDetailContentViewHolder(val binding: MarketItemStockListDetailContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
    fun onBind(content: String, configColor: Int, position: Int, column: Int) {
        binding.tvContent.text = content
        binding.tvContent.setTextColor(configColor)
        configPadding(position, column, binding.tvContent)
    }
}
