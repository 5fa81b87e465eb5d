/*
 * Binds one search-result row: the avatar, the nickname with the keyword highlighted, and the add
 * button's apply state. The click listeners are installed once in init. They pass
 * bindingAdapterPosition, and the adapter maps that position to a user.
 */
package com.evretra.bls.chat.searchcontacthome.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.common.ext.setApplyStatus
import com.evretra.bls.chat.databinding.ChatItemSearchFriendResultBinding
import com.evretra.bls.chat.searchcontacthome.bean.RecommendUser
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.widget.textlink.TextHighLight

class SearchResultViewHolder(
    val binding: ChatItemSearchFriendResultBinding,
    onItemClickListener: (pos: Int) -> Unit,
    onAddFriendListener: (pos: Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener {
            // The position can be NO_POSITION while the row is detached or being removed, and the
            // adapter's getOrNull absorbs that case.
            onItemClickListener(bindingAdapterPosition)
        }
        binding.btnAdd.setOnClickListener { onAddFriendListener(bindingAdapterPosition) }
    }

    fun bindData(recommendUser: RecommendUser, keyword: String?) {
        ImageLoadUtils.showAvatar(binding.ivAvatar, recommendUser.userHeadImg)
        // The nickname is highlighted only when the keyword is non-null and not blank. Otherwise
        // it is shown as plain text.
        binding.tvName.text = if (keyword?.isNotBlank() == true) {
            TextHighLight.matcherSearchContent(recommendUser.nickName, keyword)
        } else {
            recommendUser.nickName
        }
        // Visibility is set after the status, so the hidden case applies whatever the apply status
        // is.
        binding.btnAdd.setApplyStatus(recommendUser.applyStatus)
        // userType 为 400 的用户不显示添加按钮
        binding.btnAdd.visibility = if (recommendUser.userType==400) View.GONE else View.VISIBLE
    }
}
