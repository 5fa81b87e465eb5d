/*
 * Shows group notices in a RecyclerView, one row per FxGroupNoticeInfo held in an in-memory list
 * owned by the adapter. onCreateViewHolder inflates the row binding, onBindViewHolder passes the
 * item at that position to ViewHolder.bind, and bind fills the title and description with
 * fallbacks and hides the row's action controls. clearAll empties the list and redraws every row.
 */
package com.evretra.bls.maincontainer.notice.groupnotice.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.maincontainer.databinding.MaincontainerItemGroupNoticeBinding
import com.evretra.bls.maincontainer.notice.groupnotice.data.db.entity.FxGroupNoticeInfo

/**
 * 群通知列表
 */
class GroupNoticeAdapter : RecyclerView.Adapter<GroupNoticeAdapter.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder both read this list, so a position is a direct index into
     * it.
     */
    private val items = mutableListOf<FxGroupNoticeInfo>()

    /**
     * Empties the list shown. Nothing is deleted from the database.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearAll() {
        items.clear()
        // A full refresh, because every row goes away at once and no per-item removal is reported.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false: the RecyclerView adds the row itself, and the parent only
        // supplies layout params.
        val binding = MaincontainerItemGroupNoticeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(
        private val binding: MaincontainerItemGroupNoticeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(info: FxGroupNoticeInfo) {
            // Null nickname falls back to the account, then to an empty string; an empty but
            // non-null nickname is still shown as empty, since ?: only catches null.
            binding.tvTitle.text = info.senderNickName ?: info.senderAccount.orEmpty()
            binding.tvDes.text = info.displayContent ?: info.content.orEmpty()
            // Both are hidden on every bind, so a recycled row never shows them.
            binding.tvAction.visibility = View.GONE
            binding.btnAdd.visibility = View.GONE
        }
    }
}
