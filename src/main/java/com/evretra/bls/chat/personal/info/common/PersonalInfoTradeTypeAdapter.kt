/*
 * Binds each selectable type item into a row showing its showName. The selected item gets a check
 * icon and a theme_c3 title colour; every other item gets a hidden icon and main_c1 colour.
 */
package com.evretra.bls.chat.personal.info.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemPersonalInfoTradeTypeBinding
import com.evretra.bls.chat.personal.info.common.bean.PersonalInfoTradeTypeInterface
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.ktx.getColor

/**
 * 可选类型列表：显示名称，选中的条目显示勾选图标并高亮标题
 */
class PersonalInfoTradeTypeAdapter : BindingAdapter<PersonalInfoTradeTypeInterface, ChatItemPersonalInfoTradeTypeBinding>() {

    override fun binding(parent: ViewGroup): ChatItemPersonalInfoTradeTypeBinding {
        // Inflates with the parent for layout params but without attaching, since RecyclerView
        // adds the row itself.
        return ChatItemPersonalInfoTradeTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    override fun onBind(
        holder: BindingViewHolder<ChatItemPersonalInfoTradeTypeBinding>,
        position: Int,
        item: PersonalInfoTradeTypeInterface,
        payloads: List<Any>
    ) {
        // The payloads are never consulted, so a partial update rebinds the whole row.
        holder.binding.tvTypeTitle.text = item.showName
        // 两个分支都设置，避免复用的 holder 保留上一条的状态
        if (item.isSelect) {
            holder.binding.ivTypeSelect.visibility = View.VISIBLE
            holder.binding.tvTypeTitle.setTextColor(holder.itemView.getColor(R.color.theme_c3))
        } else {
            holder.binding.ivTypeSelect.visibility = View.GONE
            holder.binding.tvTypeTitle.setTextColor(holder.itemView.getColor(R.color.main_c1))
        }
    }
}
