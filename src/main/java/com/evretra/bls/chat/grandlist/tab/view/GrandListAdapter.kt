/*
 * Turns each GrandItemBean into one inflated list row showing a time range, profit or loss, lots
 * and ticket count. Null values are shown as the "- -" placeholder, except lots, which are shown
 * as 0.
 */
package com.evretra.bls.chat.grandlist.tab.view

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemGrandListBinding
import com.evretra.bls.chat.grandlist.tab.model.GrandItemBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.FBColorUtils
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.format.BLFormat
import com.evretra.bls.uilib.utils.time.BLDateFormat

class GrandListAdapter : BindingAdapter<GrandItemBean, ChatItemGrandListBinding>() {

    /**
     * The row is inflated with attachToParent false because the RecyclerView attaches the view
     * itself.
     */
    override fun binding(parent: ViewGroup): ChatItemGrandListBinding {
        return ChatItemGrandListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<ChatItemGrandListBinding>,
        position: Int,
        item: GrandItemBean,
        payloads: List<Any>,
    ) {
        holder.binding.apply {
            // Type 1 shows only the start date. Any other type shows "start ~" and the end date on
            // a second line, and each date falls back to "- -" on its own.
            tvTime.text = if (item.type == 1) {
                item.startTime?.let { time ->
                    with(BLDateFormat) { formatTime(time.toTimestamp(), formatYMD) }
                } ?: "- -"
            } else {
                "${item.startTime ?.let { time ->
                    with(BLDateFormat) { formatTime(time.toTimestamp(), formatYMD) }
                } ?: "- -"} ~\n${item.endTime ?.let { time ->
                    with(BLDateFormat) { formatTime(time.toTimestamp(), formatYMD) }
                } ?: "- -"}"
            }

            // The row colour comes from the profit value, with main_c1 passed to getUpDownColor. A
            // null profit sets only the placeholder text.
            item.profit?.let { profit ->
                tvProfitLoss.text = profit.toDouble().getFormattedAmount()
                tvProfitLoss.setTextColor(FBColorUtils.getUpDownColor(profit.toDouble(),getColor(R.color.main_c1)))
            } ?: run { tvProfitLoss.text = "- -" }

            // Null lots are formatted as 0 rather than shown as the placeholder.
            tvLots.text = BLFormat.formatValue((item.lots ?: 0).toString(), 2, false, false, false)
            tvTicket.text = "${item.ticketCnt ?: "- -"}"
        }
    }
}
