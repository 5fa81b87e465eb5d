/*
 * Row holder for one text option in a list; onBind only copies the item's name into the row's text
 * view.
 */
package com.evretra.bls.market.marketmocktrading.view.widget

import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemEditAnnotationSelectTextBinding

/**
 * 文字选项的一行
 */
class SelectTextViewHolder(val binding: MarketItemEditAnnotationSelectTextBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: SelectTextItem) {
        binding.tvSelectItem.text = item.name
    }
}
