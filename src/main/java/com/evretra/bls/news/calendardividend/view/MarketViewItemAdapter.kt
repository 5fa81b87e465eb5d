/*
 * Renders one column of a market table from DividendMarketBean.MarketItemBean rows. setDates
 * replaces the rows and chooses, for the whole list at once, whether titles or values are shown,
 * then onBindViewHolder draws each row. In value mode, rows flagged for fluctuation colour are
 * parsed as numbers and tinted with MarketUiHelper's up or down colour.
 */
package com.evretra.bls.news.calendardividend.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.R
import com.evretra.bls.news.calendardividend.model.DividendMarketBean
import com.evretra.bls.news.databinding.NewsItemMarketViewBinding
import com.evretra.bls.uilib.utils.market.MarketUiHelper

class MarketViewItemAdapter(private var ctx: Context) : RecyclerView.Adapter<MarketViewItemAdapter.MarketViewItemViewHolder>() {

    private val dates: MutableList<DividendMarketBean.MarketItemBean> = ArrayList()

    /**
     * One flag covers every row: true shows titles aligned to the start, false shows values
     * aligned to the end. It changes only through setDates.
     */
    private var isKey: Boolean = true
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketViewItemViewHolder {
        return MarketViewItemViewHolder(NewsItemMarketViewBinding.inflate(LayoutInflater.from(ctx), parent, false).root)

    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: MarketViewItemViewHolder, position: Int) {
        val bean = dates[position]
        holder.binding.apply {
            // The colour is reset first because a recycled view may still carry an up or down
            // colour from an earlier value.
            tvName.setTextColor(ContextCompat.getColor(ctx, R.color.font_1))
            if (isKey) {
                tvName.text = bean.title
                tvName.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            } else {
                tvName.text = bean.value
                tvName.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                if (bean.showFluctuationColour) {
                    try {
                        val state = bean.value.toDouble()
                        if (state > 0) {
                            tvName.setTextColor(MarketUiHelper.getInstance().upColor)
                            tvName.text = "+"+bean.value
                        } else if (state < 0) {
                            tvName.setTextColor(MarketUiHelper.getInstance().downColor)
                        }
                    } catch (e: Exception) {
                        // non-numeric values keep the default colour
                    }
                }
            }


        }


    }

    /**
     * Replaces all rows and the display mode together, then redraws the whole list; key defaults
     * to the title column.
     */
    fun setDates(beans: List<DividendMarketBean.MarketItemBean>,key:Boolean = true) {
        dates.clear()
        dates.addAll(beans)
        this.isKey = key
        notifyDataSetChanged()
    }

    inner class MarketViewItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = NewsItemMarketViewBinding.bind(itemView)

    }
}
