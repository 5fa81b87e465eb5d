/*
 * Holds a category header row and shows its title in tvName, with a null title shown as empty
 * text.
 */
package com.evretra.bls.market.marketmocktrading.symbolinfo

import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemSymbolCategoryBinding

class SymbolCategoryViewHolder(val categoryBinding: MarketItemSymbolCategoryBinding) :
    RecyclerView.ViewHolder(categoryBinding.root) {
    fun onBind(title: String?) {
        categoryBinding.tvName.text = title.orEmpty()
    }
}
