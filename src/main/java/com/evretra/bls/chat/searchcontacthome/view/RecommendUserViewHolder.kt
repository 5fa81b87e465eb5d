/*
 * Fills one recommended-user row with avatar, nickname, recommendation reason and the add-friend
 * button state. Row clicks and add clicks are sent to the adapter as the adapter position read at
 * click time.
 */
package com.evretra.bls.chat.searchcontacthome.view

import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.common.ext.setApplyStatus
import com.evretra.bls.chat.databinding.ChatItemRecommendUserBinding
import com.evretra.bls.chat.searchcontacthome.bean.RecommendUser
import com.evretra.bls.uilib.utils.ImageLoadUtils

/**
 * 描述    推荐好友的布局ViewHolder
 */
class RecommendUserViewHolder(
    val binding: ChatItemRecommendUserBinding,
    onItemClickListener: (Int) -> Unit,
    onAddFriendListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are set once per holder; each click reads the current bindingAdapterPosition, so
     * recycled holders report the right row.
     */
    init {

        binding.root.setOnClickListener {
            onItemClickListener.invoke(bindingAdapterPosition)
        }

        // 添加好友的按钮的监听事件
        binding.btnAdd.setOnClickListener {
            onAddFriendListener.invoke(bindingAdapterPosition)
        }

    }

    /**
     * The button uses setApplyStatus with its default strings, unlike group rows, which pass their
     * own.
     */
    fun bindData(recommendUser: RecommendUser) {
        ImageLoadUtils.showAvatar(binding.ivAvatar, recommendUser.headImg)
        binding.tvName.text = recommendUser.nickName
        binding.tvContent.text = recommendUser.recommendReason
        //添加好友 按钮状态显示
        binding.btnAdd.setApplyStatus(recommendUser.applyStatus)
    }
}
