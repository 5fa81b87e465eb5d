/*
 * Holds a symbol info row, writing the content to tvContent and the title to tvName; null values
 * show as empty text.
 */
package com.evretra.bls.market.marketmocktrading.symbolinfo

import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemSymbolInfoBinding

class SymbolInfoViewHolder(val symbolBinding: MarketItemSymbolInfoBinding) :
        RecyclerView.ViewHolder(symbolBinding.root) {
    fun onBind(title: String?, content: String?) {
        symbolBinding.tvContent.text = content.orEmpty()
        symbolBinding.tvName.text = title.orEmpty()
    }
}
