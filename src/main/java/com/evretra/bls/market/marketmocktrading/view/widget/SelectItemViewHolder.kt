/*
 * Binds a read-only row: the item's name, with ivSelect visible only when the caller passes
 * isSelected as true.
 */
package com.evretra.bls.market.marketmocktrading.view.widget

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemSelectTextBinding

class SelectItemViewHolder(val binding: MarketItemSelectTextBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: SelectTextItem, isSelected: Boolean) {
        binding.tvSelectItem.text = item.name
        binding.ivSelect.isVisible = isSelected
    }

}
