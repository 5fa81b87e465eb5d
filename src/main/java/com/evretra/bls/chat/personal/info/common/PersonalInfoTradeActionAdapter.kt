/*
 * Renders trading category chips whose layout depends on itemType, and reports taps through three
 * optional callbacks set by the owner. onBind picks which views are visible, colors the chip by
 * isSelect and attaches the delete and search handlers. onItemClick routes a whole-item tap either
 * to search or to item selection. Callbacks left null make the matching taps do nothing.
 */
package com.evretra.bls.chat.personal.info.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemPersonalInfoTradeActionBinding
import com.evretra.bls.chat.personal.info.common.bean.PersonalInfoTradeTypeInterface
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.ktx.getColor

class PersonalInfoTradeActionAdapter : BindingAdapter<PersonalInfoTradeTypeInterface, ChatItemPersonalInfoTradeActionBinding>() {

    /**
     * Receives the bound position and item when the delete icon is tapped.
     */
    var onClickDelete: ((position: Int, item: PersonalInfoTradeTypeInterface) -> Unit)? = null
    var onClickItem: ((position: Int, item: PersonalInfoTradeTypeInterface) -> Unit)? = null
    /**
     * Shared by the search icon, the search text and any tap on a type 2 item.
     */
    var onClickSearch: (() -> Unit)? = null


    override fun binding(parent: ViewGroup): ChatItemPersonalInfoTradeActionBinding {
        return ChatItemPersonalInfoTradeActionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    override fun onBind(
        holder: BindingViewHolder<ChatItemPersonalInfoTradeActionBinding>,
        position: Int,
        item: PersonalInfoTradeTypeInterface,
        payloads: List<Any>
    ) {
        // Item type decides which of the content and search views are shown
        when (item.itemType) {
            // Type 0 is a plain content chip with no search icon.
            0 -> {
                holder.binding.rclContent.visibility = View.VISIBLE
                holder.binding.vSearchLine.visibility = View.VISIBLE
                holder.binding.ivSearch.visibility = View.GONE
                holder.binding.tvSearch.visibility = View.GONE
            }

            // Type 1 is a content chip that also shows the search icon.
            1 -> {
                holder.binding.rclContent.visibility = View.VISIBLE
                holder.binding.vSearchLine.visibility = View.VISIBLE
                holder.binding.ivSearch.visibility = View.VISIBLE
                holder.binding.tvSearch.visibility = View.GONE
            }

            // Type 2 is a search-only entry, with the content box hidden and the icon and text
            // shown.
            2 -> {
                holder.binding.rclContent.visibility = View.GONE
                holder.binding.vSearchLine.visibility = View.GONE
                holder.binding.ivSearch.visibility = View.VISIBLE
                holder.binding.tvSearch.visibility = View.VISIBLE
            }
        }
        holder.binding.tvActionTitle.text = item.showName

        // Selected chips use theme_c3 for the border, title and delete icon. Unselected ones use
        // separate gray, main_c1 and main_c4 colors.
        if (item.isSelect) {
            holder.binding.rclContent.helper.borderColorNormal = holder.itemView.getColor(R.color.theme_c3)
            holder.binding.tvActionTitle.setTextColor(holder.itemView.getColor(R.color.theme_c3))
            holder.binding.ivActionDelete.setColorFilter(holder.itemView.getColor(R.color.theme_c3))
        } else {
            holder.binding.rclContent.helper.borderColorNormal = holder.itemView.getColor(R.color.gray_button_pre)
            holder.binding.tvActionTitle.setTextColor(holder.itemView.getColor(R.color.main_c1))
            holder.binding.ivActionDelete.setColorFilter(holder.itemView.getColor(R.color.main_c4))
        }

        // The position is captured at bind time, so it reflects the layout as of the last bind.
        holder.binding.ivActionDelete.setOnClickListener { onClickDelete?.invoke(position, item) }

        holder.binding.ivSearch.setOnClickListener { onClickSearch?.invoke() }

        holder.binding.tvSearch.setOnClickListener { onClickSearch?.invoke() }
    }

    /**
     * Type 2 items open search instead of being treated as a selection, and every other type goes
     * to onClickItem.
     */
    override fun onItemClick(position: Int, item: PersonalInfoTradeTypeInterface) {
        if (item != null) {
            when(item.itemType) {
                2 -> onClickSearch?.invoke()
                else -> onClickItem?.invoke(position, item)
            }

        }

    }
}
