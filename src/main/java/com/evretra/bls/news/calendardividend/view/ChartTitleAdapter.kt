/*
 * Lists title items, each a colour swatch followed by a name, in a RecyclerView. setDates replaces
 * the whole list and redraws every row. onBindViewHolder spaces the items apart with a 20dp start
 * margin before every swatch except the first.
 */
package com.evretra.bls.news.calendardividend.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.calendardividend.model.ChartTitleBean
import com.evretra.bls.news.databinding.NewsItemDividendChartTitleBinding
import com.evretra.commonlib.utils.ScreenUtil

/**
 * 此文件用来展示历史数据的顶部再标签
 */
class ChartTitleAdapter(private var ctx: Context) :
    RecyclerView.Adapter<ChartTitleAdapter.ChartTitleViewHolder>() {

    private val dates = arrayListOf<ChartTitleBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartTitleViewHolder {
        return ChartTitleViewHolder(
            NewsItemDividendChartTitleBinding
                .inflate(LayoutInflater.from(ctx), parent, false)
                .root
        )
    }

    override fun onBindViewHolder(holder: ChartTitleViewHolder, position: Int) {
        // The margin is set on both branches because recycled holders keep the layout params left
        // from their last position. The cast assumes the swatch's parent is a LinearLayout.
        val params = (holder.binding.tvColor.layoutParams) as LinearLayout.LayoutParams
        if (position == 0) {
            params.marginStart = 0
        } else {
            params.marginStart = ScreenUtil.dp2px(20f)
        }
        holder.binding.tvColor.layoutParams = params

        val bean = dates[position]

        // Color.parseColor throws for a colour string it cannot parse.
        holder.binding.tvColor.setSolidColor(Color.parseColor(bean.color))
        holder.binding.tvName.text = bean.name

    }

    override fun getItemCount(): Int {
        return dates.size
    }

    /**
     * Copies the beans, so later changes to the caller's list do not reach the adapter until it is
     * called again.
     */
    fun setDates(beans: List<ChartTitleBean>) {
        dates.clear()
        dates.addAll(beans)
        this.notifyDataSetChanged()
    }

    inner class ChartTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = NewsItemDividendChartTitleBinding.bind(itemView)
    }
}
