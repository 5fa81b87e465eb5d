/*
 * Shows a section title taken from the pair's second element, and binding ignores the Boolean. Row
 * clicks report bindingAdapterPosition to the callback.
 */
package com.evretra.bls.chat.searchcontacthome.view

import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatItemRecommendTitleBinding

class TitleViewHolder(val binding: ChatItemRecommendTitleBinding, onItemClickListener: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener { onItemClickListener(bindingAdapterPosition) }
    }

    fun bindData(data: Pair<Boolean, String?>) {
        binding.tvTitle.text = data.second
    }
}
