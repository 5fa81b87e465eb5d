/*
 * Shows the more-panel entries in a RecyclerView. Callers fill data and set itemClick; each row is
 * inflated from the item binding and filled by MorePanelViewHolder.
 */
package com.evretra.bls.chat.chat.bottompanel.morepanel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatItemMorePanelBinding

class MorePanelAdapter : RecyclerView.Adapter<MorePanelViewHolder>() {

    /**
     * Callers edit this list directly and the adapter sends no change notifications of its own, so
     * callers must notify after editing it.
     */
    val data: MutableList<MoreActionItem> = mutableListOf()

    var itemClick: ((MoreActionItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MorePanelViewHolder {
        val binding = ChatItemMorePanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MorePanelViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: MorePanelViewHolder, position: Int) {
        holder.onBind(data[position])
        // The click handler reads data[position] at tap time; if itemClick is null, taps do
        // nothing.
        holder.itemView.setOnClickListener {
            itemClick?.invoke(data[position])
        }
    }
}
