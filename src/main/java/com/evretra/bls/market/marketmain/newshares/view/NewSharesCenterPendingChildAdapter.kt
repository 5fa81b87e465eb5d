/*
 * Builds the cells of one pending-listing row from a single NewStocksBean. When marketId is "108"
 * there are two cells: issue price and the predictTimeToMarket date. Otherwise there are three:
 * issue price, issue market value and that date. Each position sets its own cell width and start
 * margin from dimension resources before it sets the text, so reused cells never keep another
 * column's layout.
 */
package com.evretra.bls.market.marketmain.newshares.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemNewSharesCenterItemChildBinding
import com.evretra.bls.market.marketmain.newshares.model.NewStocksBean
import com.evretra.bls.uilib.utils.ext.toStringWithUnit
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat

class NewSharesCenterPendingChildAdapter(private val ctx: Context, private var bean: NewStocksBean, private val marketId: String) : RecyclerView.Adapter<NewSharesCenterPendingChildAdapter.NewSharesCenterPendingChildViewHolder>() {

    inner class NewSharesCenterPendingChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = MarketItemNewSharesCenterItemChildBinding.bind(itemView)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewSharesCenterPendingChildViewHolder {
        val binding = MarketItemNewSharesCenterItemChildBinding.inflate(LayoutInflater.from(ctx), parent, false)
        return NewSharesCenterPendingChildViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return if (marketId == "108") {
            2
        } else {
            3
        }
    }

    override fun onBindViewHolder(holder: NewSharesCenterPendingChildViewHolder, position: Int) {
        // The cast requires tvName's parent to be a FrameLayout. The params are edited in place
        // and set back at the end.
        val params = holder.binding.tvName.layoutParams as FrameLayout.LayoutParams
        when (position) {
            0 -> {
                params.width = ctx.resources.getDimensionPixelOffset(R.dimen.column_listing_issue_price)
                // The first cell has no start margin; the later cells use column_padding_start.
                params.marginStart = 0
                // A null price shows the market_value_default string instead of a formatted
                // number.
                if (bean.issuePrice == null) {
                    holder.binding.tvName.text = ctx.getString(R.string.market_value_default)
                } else {
                    bean.issuePrice?.let {
                        // The price string is parsed to a double and formatted to the bean's
                        // precision.
                        holder.binding.tvName.text = NumberUtils.formatStrict(
                            it.toDouble(),
                            bean.precision
                        )
                    }
                }
            }
            1 -> {
                params.width = ctx.resources.getDimensionPixelOffset(R.dimen.column_listing_issue_value)
                params.marginStart = ctx.resources.getDimensionPixelOffset(R.dimen.column_padding_start)
                if (marketId == "108") {
                    holder.binding.tvName.text = BLDateFormat.formatTime(bean.predictTimeToMarket, BLDateFormat.getFormatYMD())
                } else {
                    holder.binding.tvName.text = bean.issueMarketValue.toStringWithUnit(2)
                }
            }
            else -> {
                // This branch is reached only when marketId is not "108", since that market has
                // just two cells.
                params.width = ctx.resources.getDimensionPixelOffset(R.dimen.column_listing_date)
                params.marginStart = ctx.resources.getDimensionPixelOffset(R.dimen.column_padding_start)
                holder.binding.tvName.text = BLDateFormat.formatTime(bean.predictTimeToMarket, BLDateFormat.getFormatYMD())
            }
        }
        // Setting the params back makes the changed width and margin take effect.
        holder.binding.tvName.layoutParams = params
    }

    /**
     * Every cell reads the bean, so the whole list is rebound.
     */
    fun updateDates(newStocksBean: NewStocksBean) {
        this.bean = newStocksBean
        notifyDataSetChanged()
    }
}
