/*
 * Holds the notice list shown by the screen and binds each notice's title, content and send time
 * into an item view. The activity either replaces the whole list or appends a page, and each path
 * notifies the RecyclerView in its own way.
 */
package com.evretra.bls.maincontainer.notice.tradingnotice.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.maincontainer.databinding.MaincontainerItemTradingNoticeBinding
import com.evretra.bls.uilib.entity.main.TradingNoticeBean
import com.evretra.bls.uilib.utils.time.BLDateFormat

class TradingNoticeAdapter: RecyclerView.Adapter<TradingNoticeAdapter.ViewHolder>() {

    private val items = ArrayList<TradingNoticeBean>()

    fun setItems(newItems: List<TradingNoticeBean>) {
        items.clear()
        items.addAll(newItems)
        // A full replacement can change every row, so the whole data set is reported as changed.
        notifyDataSetChanged()
    }

    fun addItems(moreItems: List<TradingNoticeBean>) {
        val posStart = items.size
        items.addAll(moreItems)
        // Only the new range is announced, starting at the old size; appending 20 items to 40
        // inserts positions 40 to 59.
        notifyItemRangeInserted(posStart, moreItems.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MaincontainerItemTradingNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(private val binding: MaincontainerItemTradingNoticeBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: TradingNoticeBean) {
            binding.tvTitle.text = bean.title
            binding.tvDes.text = bean.content
            // A missing send time shows an empty string instead of a formatted date.
            binding.tvTime.text = bean.sendTime?.let { BLDateFormat.getFormatTime(it, BLDateFormat.formatYMDHms) } ?: ""
        }
    }
}
