/*
 * A one-row RecyclerView adapter that shows or hides an end-of-list marker below the order list.
 * setData shows the marker only when no further pages exist and at least 10 items are loaded.
 * resetData hides it again, and both calls rebind row 0.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatItemTradeOrderFooterBinding

class TradeOrderFooterAdapter : RecyclerView.Adapter<TradeOrderFooterAdapter.TradeOrderViewFooterHolder>() {
    private var isShowEnd = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradeOrderViewFooterHolder {
        val binding = ChatItemTradeOrderFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TradeOrderViewFooterHolder(binding.root)
    }

    override fun onBindViewHolder(holder: TradeOrderViewFooterHolder, position: Int) {
        holder.binding.tvEnd.visibility = if (isShowEnd) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        // There is always exactly one row, which is why only position 0 is ever notified.
        return 1
    }

    fun setData(hasMore: Boolean, itemSize: Int) {
        // For example, hasMore=false with itemSize=10 shows the marker, while itemSize=9 hides it.
        // With hasMore=true the marker stays hidden whatever the size.
        isShowEnd = if (hasMore || itemSize < 10) false else true
        notifyItemChanged(0)
    }

    fun resetData() {
        isShowEnd = false
        notifyItemChanged(0)
    }

    inner class TradeOrderViewFooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ChatItemTradeOrderFooterBinding.bind(itemView)
    }
}
