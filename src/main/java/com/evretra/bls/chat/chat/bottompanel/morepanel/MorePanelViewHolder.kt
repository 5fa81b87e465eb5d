/*
 * Holds one inflated panel row; onBind copies an item's icon resource and label into the row's
 * image and text views.
 */
package com.evretra.bls.chat.chat.bottompanel.morepanel

import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatItemMorePanelBinding

class MorePanelViewHolder(val itemBinding: ChatItemMorePanelBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    fun onBind(actionItem: MoreActionItem) {
        itemBinding.ivMoreAction.setImageResource(actionItem.iconRes)
        itemBinding.tvMoreAction.text = actionItem.content
    }
}
