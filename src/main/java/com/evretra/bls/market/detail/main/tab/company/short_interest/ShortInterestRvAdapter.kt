/*
 * Binds each ShortInterestBean to one inflated list row. It shows the settlement date as a
 * formatted date and three numeric fields as scaled values with unit suffixes.
 */
package com.evretra.bls.market.detail.main.tab.company.short_interest

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.market.databinding.MarketItemShortInterestBinding
import com.evretra.bls.market.detail.main.v2.bean.ShortInterestBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.utils.time.BlsDateFormat

class ShortInterestRvAdapter : BindingAdapter<ShortInterestBean, MarketItemShortInterestBinding>() {
    override fun binding(parent: ViewGroup): MarketItemShortInterestBinding {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return MarketItemShortInterestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(holder: BindingViewHolder<MarketItemShortInterestBinding>, position: Int, item: ShortInterestBean,
                        payloads: List<Any>) {
        holder.binding.tvDate.text = BlsDateFormat.formatDate(item.settlementDate, BlsDateFormat.FINAL_GLOBAL_YYYY_MM_dd)
        holder.binding.tvHoldNum.text = getVolStr(item.interest)
        holder.binding.tvSellNum.text = getVolStr(item.avgDailyShareVolume)
        // daysToCover goes through the same scaled volume formatting as the two share counts.
        holder.binding.tvDayNum.text = getVolStr(item.daysToCover)
    }

    /**
     * A null value shows a placeholder. Any other value is divided by the scale UnitUtil picks,
     * printed with two decimals, and given that scale's unit. For example, if the scale for
     * 12345.0 were 1000, the number part would be 12.35.
     */
    private fun getVolStr(value: Double?): String {
        if (value == null) return "- -"
        val scale = UnitUtil.getScale(value)
        return getFormat(value, scale) + UnitUtil.getUnitByScale(scale)
    }

    private fun getFormat(d: Double, scale: Double): String {
        return BlsFormat.format("%.2f", d / scale)
    }

}
