/*
 * Shows account-follow records in a RecyclerView, one row per item, with a formatted date, a
 * signed and colored profit, lots to two decimals and a ticket count. setDates replaces the whole
 * backing list and redraws every row. onCreateViewHolder inflates the row layout, and the view
 * holder binds that root view again to reach its child views.
 */
package com.evretra.bls.market.documentary.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemAccountFollowFormBinding
import com.evretra.bls.market.documentary.model.AccountFollowListBean
import com.evretra.bls.uilib.utils.ext.toFormatString
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.galvenia.common.utils.BLResUtils

class ChartFormAdapter(private val ctx: Context) :
    RecyclerView.Adapter<ChartFormAdapter.ChartFormViewHolder>() {
    /**
     * Backing list owned by the adapter. setDates copies the caller's items into it, so later
     * changes to the caller's list appear only after setDates is called again.
     */
    private val dates = ArrayList<AccountFollowListBean.Item>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartFormViewHolder {
        // attachToParent is false because RecyclerView attaches each row itself.
        return ChartFormViewHolder(
            MarketItemAccountFollowFormBinding.inflate(
                LayoutInflater.from(ctx), parent, false
            ).root
        )
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: ChartFormViewHolder, position: Int) {
        dates[position].run {
            holder.binding.tvTime.text =
                BLDateFormat.formatTime(time, BlsDateFormat.getFORMAT_yyyy_MMM_dd())
            // Picks sign and color by profit. For example, 12.5 gets a "+" prefix and the up
            // color, a negative value keeps the formatter's output with the down color, and
            // exactly zero shows a fixed "0.00" in font_1.
            when {
                profit > 0 -> {
                    holder.binding.tvProfit.text = "+${
                        NumberUtils.formatWithMillenniums2(profit, 2)
                    }"
                    holder.binding.tvProfit.setTextColor(
                        MarketUiHelper.getInstance().getUpColor()
                    )
                }
                profit < 0 -> {
                    holder.binding.tvProfit.text =
                        NumberUtils.formatWithMillenniums2(profit, 2)
                    holder.binding.tvProfit.setTextColor(
                        MarketUiHelper.getInstance().getDownColor()
                    )
                }
                else -> {
                    holder.binding.tvProfit.text = "0.00"
                    holder.binding.tvProfit.setTextColor(BLResUtils.getColor(R.color.font_1))
                }
            }
            holder.binding.tvHandCount.text = lots.toFormatString(2)
            holder.binding.tvSingleQuantity.text = ticketCount.toString()
        }
    }

    fun setDates(beans: List<AccountFollowListBean.Item>) {
        dates.clear()
        dates.addAll(beans)
        // Rebinds all visible rows at once, with no per-item change animations.
        notifyDataSetChanged()
    }

    inner class ChartFormViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binding works here because itemView is the root inflated in onCreateViewHolder.
         */
        val binding: MarketItemAccountFollowFormBinding = MarketItemAccountFollowFormBinding.bind(itemView)
    }
}
