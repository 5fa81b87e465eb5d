/*
 * Draws one stock as a fixed row of seven horizontal cells, where the cell position picks the
 * field shown, the column width, the start margin, the alignment and the text color. Each bind
 * first resets direction and gravity and then sets the color for its cell, because holders are
 * reused across positions. updateDates replaces the stock and redraws every cell, while
 * updatePrices redraws only positions 0, 2 and 5. A tap on any cell is passed to the single
 * registered OnItemClickListener.
 */
package com.evretra.bls.market.marketmain.newshares.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemNewSharesCenterItemChildBinding
import com.evretra.bls.market.marketmain.newshares.model.NewStocksBean
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.ext.toStringWithUnit
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.commonlib.utils.LogUtil
import java.math.BigDecimal

class NewSharesCenterListedChildAdapter(
    private val ctx: Context, private var bean: NewStocksBean
) : RecyclerView.Adapter<NewSharesCenterListedChildAdapter.NewSharesCenterListedChildViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewSharesCenterListedChildViewHolder {
        val view = MarketItemNewSharesCenterItemChildBinding.inflate(LayoutInflater.from(ctx), parent, false).root
        return NewSharesCenterListedChildViewHolder(view)
    }

    override fun onBindViewHolder(holder: NewSharesCenterListedChildViewHolder, position: Int) {
        // These params are edited in each branch and assigned back after the when block, so width
        // and margin changes take effect on the reused view.
        val layoutParams = holder.binding.tvName.layoutParams as FrameLayout.LayoutParams
        // Defaults for every cell; columns 1 and 2 override them below, and all other columns keep
        // locale direction with END alignment.
        holder.binding.tvName.textDirection = View.TEXT_DIRECTION_LOCALE
        holder.binding.tvName.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        // Columns: 0 latest price, 1 first rise/fall, 2 all rise/fall, 3 issue price,
        // 4 total share capital, 5 total market value, others listing date
        when (position) {
            0 -> {
                layoutParams.width = ctx.resources.getDimensionPixelOffset(R.dimen.column_listed_latest_price)
                layoutParams.marginStart = 0
                // A missing value shows the shared placeholder string; otherwise the price is
                // formatted with the stock's own precision.
                if (bean.price == null) {
                    holder.binding.tvName.setText(R.string.market_value_default)
                } else {
                    bean.price?.toDouble().let {
                        holder.binding.tvName.text = NumberUtils.formatStrict(it!!, bean.precision)
                    }
                }

                // Passes the change parsed to a Double (null when missing or not numeric) together
                // with the neutral font_2 color to withUpDownColor.
                holder.binding.tvName.withUpDownColor(bean.change?.toDoubleOrNull(), ContextCompat.getColor(ctx, R.color.font_2))
            }
            1 -> {
                layoutParams.width = ctx.resources.getDimensionPixelOffset(R.dimen.column_listed_first_rise_fall)
                layoutParams.marginStart = ctx.resources.getDimensionPixelOffset(R.dimen.column_padding_start)
                if (bean.firstChangeRate == null) {
                    holder.binding.tvName.setText(R.string.market_value_default)
                } else {
                    holder.binding.tvName.text = NumberUtils.formatPercent2(bean.firstChangeRate!!, 2, true)
                }
                // Forces left-to-right text so the sign and percent keep their order, then picks
                // an absolute side: left in Arabic, right otherwise.
                holder.binding.tvName.textDirection = View.TEXT_DIRECTION_LTR
                if (LanguageUtil.isAr()) {
                    holder.binding.tvName.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                } else {
                    holder.binding.tvName.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                }
                // Resets the color first so a reused holder does not keep an old up or down color;
                // a change of exactly zero stays font_2.
                holder.binding.tvName.setTextColor(ContextCompat.getColor(ctx, R.color.font_2))
                if (bean.firstChange > 0) {
                    holder.binding.tvName.setTextColor(MarketUiHelper.getInstance().upColor)
                } else if (bean.firstChange < 0) {
                    holder.binding.tvName.setTextColor(MarketUiHelper.getInstance().downColor)
                }
            }
            2 -> {
                layoutParams.width = ctx.resources.getDimensionPixelOffset(R.dimen.column_listed_all_rise_fall)
                layoutParams.marginStart = ctx.resources.getDimensionPixelOffset(R.dimen.column_padding_start)
                if (bean.allChangeRate == null) {
                    holder.binding.tvName.setText(R.string.market_value_default)
                } else {
                    holder.binding.tvName.text = NumberUtils.formatPercent2(bean.allChangeRate!!, 2, true)
                }
                holder.binding.tvName.textDirection = View.TEXT_DIRECTION_LTR
                if (LanguageUtil.isAr()) {
                    holder.binding.tvName.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                } else {
                    holder.binding.tvName.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                }
                holder.binding.tvName.setTextColor(ContextCompat.getColor(ctx, R.color.font_2))
                if (bean.allChange > 0) {
                    holder.binding.tvName.setTextColor(MarketUiHelper.getInstance().upColor)
                } else if (bean.allChange < 0) {
                    holder.binding.tvName.setTextColor(MarketUiHelper.getInstance().downColor)
                }
            }
            3 -> {
                layoutParams.width = ctx.resources.getDimensionPixelOffset(R.dimen.column_listed_issue_price)
                layoutParams.marginStart = ctx.resources.getDimensionPixelOffset(R.dimen.column_padding_start)
                if (bean.issuePrice == null) {
                    holder.binding.tvName.setText(R.string.market_value_default)
                } else {
                    bean.issuePrice?.toDouble().let {
                        holder.binding.tvName.text = NumberUtils.formatStrict(it!!, bean.precision)
                    }
                }
                holder.binding.tvName.setTextColor(ContextCompat.getColor(ctx, R.color.font_1))
            }
            4 -> {
                layoutParams.width = ctx.resources.getDimensionPixelOffset(R.dimen.column_listed_total_share_capital)
                layoutParams.marginStart = ctx.resources.getDimensionPixelOffset(R.dimen.column_padding_start)
                if (bean.totalShares == null) {
                    holder.binding.tvName.setText(R.string.market_value_default)
                } else {
                    // totalShares is held as text; if BigDecimal cannot parse it, for example
                    // "abc", the raw text is shown instead of a scaled value.
                    try {
                        holder.binding.tvName.text =
                            BigDecimal(bean.totalShares!!).toStringWithUnit(2)
                    } catch (e: Exception) {
                        holder.binding.tvName.text = bean.totalShares
                    }
                }
                holder.binding.tvName.setTextColor(ContextCompat.getColor(ctx, R.color.font_1))

            }
            5 -> {
                layoutParams.width = ctx.resources.getDimensionPixelOffset(R.dimen.column_listed_total_market_value)
                layoutParams.marginStart = ctx.resources.getDimensionPixelOffset(R.dimen.column_padding_start)
                holder.binding.tvName.text = bean.totalMarketCap.toStringWithUnit(2)
                holder.binding.tvName.setTextColor(ContextCompat.getColor(ctx, R.color.font_1))

            }
            else -> {
                // Reached only by position 6, since getItemCount fixes the row at seven cells.
                layoutParams.width = ctx.resources.getDimensionPixelOffset(R.dimen.column_listed_date)
                layoutParams.marginStart = ctx.resources.getDimensionPixelOffset(R.dimen.column_padding_start)
                holder.binding.tvName.text = BLDateFormat.formatTime(bean.timeToMarket, BLDateFormat.getFormatYMD())
                holder.binding.tvName.setTextColor(ContextCompat.getColor(ctx, R.color.font_1))
            }
        }
        holder.binding.tvName.layoutParams = layoutParams
        holder.binding.root.setOnClickListener {
            mOnItemClickListener?.onItemClick()
        }
    }

    /**
     * Lets a recycled parent row reuse this adapter for another stock; all seven cells are redrawn
     * from the new bean.
     */
    fun updateDates(newStocksBean: NewStocksBean) {
        this.bean = newStocksBean
        notifyDataSetChanged()
    }

    /**
     * Cells 1, 3, 4 and 6 keep their current text; only the three cells named below are rebound
     * from the current bean.
     */
    fun updatePrices() {
        try {
            // Latest price, all rise/fall and total market value columns
            notifyItemChanged(0)
            notifyItemChanged(2)
            notifyItemChanged(5)
        } catch (e: Exception) {
            LogUtil.e("AAAA", "updatePrices : ${e.message}")
        }
    }

    override fun getItemCount(): Int {
        // Positions 0 to 5 map to the value columns and position 6 to the listing date.
        return 7
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick()
    }

    inner class NewSharesCenterListedChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = MarketItemNewSharesCenterItemChildBinding.bind(itemView)
    }

}
