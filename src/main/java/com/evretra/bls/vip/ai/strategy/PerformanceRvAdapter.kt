/*
 * Binds one row per PerformanceBean, showing a year-month time, a signal count and a profit or
 * loss. The sign of the profit or loss picks the text prefix and the color. Up and down colors
 * come from MarketUiHelper at bind time, so a redraw picks up a changed color setting. Any null
 * field shows "- -". Row backgrounds alternate by position.
 */
package com.evretra.bls.vip.ai.strategy

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getColor
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipItemPerformanceBinding

/**
 * @Description:        数据信号表现
 */
class PerformanceRvAdapter(items: List<PerformanceBean>) :
    BindingAdapter<PerformanceBean, VipItemPerformanceBinding>(items) {

    override fun binding(parent: ViewGroup): VipItemPerformanceBinding {
        return VipItemPerformanceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBind(
        holder: BindingViewHolder<VipItemPerformanceBinding>,
        position: Int,
        item: PerformanceBean,
        payloads: List<Any>
    ) {
        // A null timeSpan shows "- -". Otherwise the value is formatted with the year-month
        // pattern.
        holder.binding.tvTime.text =
            if (item.timeSpan == null) "- -" else
                BlsDateFormat.formatDate(item.timeSpan!!, BlsDateFormat.FORMAT_yyyy_MM)

        holder.binding.tvSignalCount.text =
            if (item.signalCount == null) "- -" else item.signalCount.toString()

        // pointValue supplies the number and pointSingularAndPlural supplies the unit word for
        // this value.
        item.profitLoss?.let {
            val pointSingularAndPlural = AiSignalHelper.pointSingularAndPlural(it)
            val pointValue = AiSignalHelper.pointValue(it)
            // Only positive values get an added "+" prefix and the up color. Negative values are
            // shown as pointValue returns them, in the down color.
            if (it > 0) {
                holder.binding.tvProfit.text = "+${pointValue} ${pointSingularAndPlural}"
                holder.binding.tvProfit.setTextColor(MarketUiHelper.getInstance().upColor)
            } else if (it < 0) {
                holder.binding.tvProfit.text = "${pointValue} ${pointSingularAndPlural}"
                holder.binding.tvProfit.setTextColor(MarketUiHelper.getInstance().downColor)
            } else {
                // Zero skips pointValue and shows the fixed text "0.0" in neutral grey.
                holder.binding.tvProfit.text = "0.0 ${pointSingularAndPlural}"
                holder.binding.tvProfit.setTextColor(holder.getColor(R.color.color_8A8F99))
            }
        } ?: kotlin.run {
            // A missing profit or loss uses the same grey as zero.
            holder.binding.tvProfit.text = "- -"
            holder.binding.tvProfit.setTextColor(holder.getColor(R.color.color_8A8F99))
        }
        // In Arabic, the profit text is aligned to the end edge and centered vertically.
        if (LanguageUtil.isAr())
            holder.binding.tvProfit.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        // Even positions get grey_6 and odd positions get white, so row 0 is grey and row 1 is
        // white.
        holder.binding.root.setBackgroundColor(
            holder.getColor(if (position % 2 == 0) R.color.grey_6 else R.color.white)
        )

    }


}
