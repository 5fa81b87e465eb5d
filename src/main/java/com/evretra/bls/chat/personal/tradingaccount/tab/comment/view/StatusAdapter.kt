/*
 * Shows a one-row status header that switches between an empty-comments tip, a comments-forbidden
 * tip and a formatted count title, depending on the last setter called. The setters only change
 * the stored state and redraw position 0, and onBind picks the layout from that state.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.comment.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemCommentStatusBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.ext.getString

/**
 * The list holds one empty string, so the adapter always has exactly one row, and onBind never
 * reads that item's value.
 */
class StatusAdapter : BindingAdapter<String, ChatItemCommentStatusBinding>(mutableListOf("")) {
    /**
     * 0 means empty, 1 means forbidden and 2 means content; starting at 0 shows the empty tip
     * before any setter runs.
     */
    private var status = 0
    private var count = 0

    override fun binding(parent: ViewGroup) = ChatItemCommentStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBind(
        holder: BindingViewHolder<ChatItemCommentStatusBinding>,
        position: Int,
        item: String,
        payloads: List<Any>
    ) {
        val binding = holder.binding
        // Each branch sets the visibility of both tvTitle and layoutNoData, so moving from one
        // state to another never leaves the previous state's view showing.
        when (status) {
            0 -> {
                binding.tvTitle.visibility = View.GONE
                binding.layoutNoData.visibility = View.VISIBLE
                binding.tvAbnormal.text = getString(R.string.fxchat_niu_account_comment_empty_tip)
            }
            1 -> {
                binding.tvTitle.visibility = View.GONE
                binding.layoutNoData.visibility = View.VISIBLE
                binding.tvAbnormal.text = getString(R.string.fxchat_niu_comment_forbidden_tip)
            }
            2 -> {
                binding.tvTitle.visibility = View.VISIBLE
                binding.layoutNoData.visibility = View.GONE
                binding.tvTitle.text = getString(R.string.fxchat_niu_common_account_format,count.toString())
            }
        }
    }

    fun showEmpty() {
        status = 0
        notifyItemChanged(0)
    }

    fun noCommentAllowed() {
        status = 1
        notifyItemChanged(0)
    }

    /**
     * The count is stored before notifying, so the rebind puts the new number into the title, e.g.
     * showContent(5) formats the title with "5".
     */
    fun showContent(count:Int) {
        status = 2
        this.count = count
        notifyItemChanged(0)
    }
}
