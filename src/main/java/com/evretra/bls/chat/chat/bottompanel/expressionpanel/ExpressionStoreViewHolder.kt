package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemExpressionPackageBinding

/**
 * Store entry at position 0 of the package strip: a fixed icon that is never highlighted.
 */
class ExpressionStoreViewHolder(val binding: ChatItemExpressionPackageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind() {
        binding.ivPackageFace.setImageResource(R.drawable.fx_chat_more_action_add_expression)
        binding.root.background = null
    }
}
