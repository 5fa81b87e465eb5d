/*
 * Binds one title/value pair of the result list into two text views, clearing both when the pair
 * is null.
 */
package com.evretra.bls.market.marketmocktrading.result

import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemResponseBinding

class ResponseItemViewHolder(val binding: MarketItemResponseBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: Pair<String, String>?) {
        binding.tvTitle.text = data?.first
        binding.tvContent.text = data?.second
    }

}
