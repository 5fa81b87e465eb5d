/*
 * Shows the single row between the parent comment and the replies, holding either the reply count
 * or an empty-state view. The adapter keeps exactly one Int item, and submitData replaces that
 * item in place rather than adding another.
 */
package com.evretra.bls.chat.personal.home.view.allreply.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemAllReplyCountBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.ext.getString

class ReplyCountAdapter: BindingAdapter<Int, ChatItemAllReplyCountBinding>() {

    override fun binding(parent: ViewGroup): ChatItemAllReplyCountBinding {
        return ChatItemAllReplyCountBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onBind(
        holder: BindingViewHolder<ChatItemAllReplyCountBinding>,
        position: Int,
        item: Int,
        payloads: List<Any>
    ) {
        holder.binding.run {
            // For 0 only the empty-state layout shows. For 3 only the count text shows. For a
            // negative value both views are hidden.
            layoutNoData.visibility = if (item == 0) View.VISIBLE else View.GONE
            tvReplyCount.visibility = if (item <= 0) View.GONE else View.VISIBLE
            tvReplyCount.text = getString(R.string.fx_common_comment_child_reply_count, item.toString())
        }
    }

    fun submitData(replyCount: Int) {
        // The first call creates the single row. Later calls overwrite index 0 and notify only
        // that position, so the list never grows past one item.
        if (items.isEmpty()) {
            add(replyCount)
            return
        }
        mutableItems[0] = replyCount
        notifyItemChanged(0)
    }

}
