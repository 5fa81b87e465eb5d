/*
 * Renders one WinRateData as a list row showing period name, win rate and ranking.
 * onCreateViewHolder inflates the row with view binding, and convert rebinds that same view each
 * time the adapter reuses it.
 */
package com.evretra.bls.news.columndetails.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.news.columndetails.WinRateData
import com.evretra.bls.news.databinding.NewsFragmentListItemAnalystDataBinding
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 分析师数据绑定
 */
class AnalystDataBinder : BaseItemBinder<WinRateData, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding =
            NewsFragmentListItemAnalystDataBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseViewHolder(binding.root)
    }

    override fun convert(holder: BaseViewHolder, data: WinRateData) {
        val binding = NewsFragmentListItemAnalystDataBinding.bind(holder.itemView)
        binding.tvDataTime.text = data.timeName
        var winRateStr = "- -"
        // A win rate of exactly 0.0 is treated as no data and shows the dash placeholder.
        // Otherwise, for example, 56.789 is formatted by GlobalUnitFormatUtils with arguments
        // false and 2, then "%" is appended.
        if (data.winRate != 0.0) {
            winRateStr = String.format("%s%s",
                GlobalUnitFormatUtils.getFormatValue(false, data.winRate, 2), "%")
        }
        binding.tvDataWinRate.text = winRateStr
        // A ranking of 0 likewise shows the placeholder instead of the number.
        binding.tvDataRanking.text = if (data.analystNo != 0) data.analystNo.toString() else "- -"
    }
}
