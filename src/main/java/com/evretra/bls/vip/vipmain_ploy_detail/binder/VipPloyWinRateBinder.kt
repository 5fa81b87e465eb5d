/*
 * Binds a win-rate section of the strategy detail list. On each bind it fills four colour-coded
 * chart legends and the yield-rate unit label, draws the win-rate line chart and the grid from the
 * same WinRate, and turns the disclaimer text into an underlined link to a web page.
 */
package com.evretra.bls.vip.vipmain_ploy_detail.binder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.uilib.module.common.api.H5Api
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivityPloyDetailWinBinding
import com.evretra.bls.vip.vipmain_ploy_detail.entity.WinRate
import com.evretra.bls.vip.widget.chart.MultiLineChartPanel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLStringUtils

class VipPloyWinRateBinder(private val itemCallback: () -> Unit = {}) :
    VipBaseItemBinder<WinRate, BaseViewHolder>() {

    // Scale factor forwarded with the data to the grid on every bind, so a new value takes effect
    // only for items bound after it is set.
    var multiple: Double = 1.0

    override fun onConvertView(holder: BaseViewHolder, data: WinRate) {
        VipActivityPloyDetailWinBinding.bind(holder.itemView).run {

            //设置图标说明
            clChartTip.tipYield.setChartTip(R.color.color_f6bf24, BLStringUtils.getString(R.string.vip_strategy_win_curve))
            clChartTip.tipTrend.setChartTip(R.color.color_4484eb, BLStringUtils.getString(R.string.vip_strategy_win_trend))
            clChartTip.tipUp.setChartTip(R.color.font_7, BLStringUtils.getString(R.string.vip_forex_forecast_up))
            clChartTip.tipDown.setChartTip(R.color.font_6, BLStringUtils.getString(R.string.vip_forex_forecast_down))
            tvRate.text = "（${BLStringUtils.getString(R.string.vip_table_yield_rate)}%）"

            // The chart and the grid are both rebuilt from the same data on each bind, so a
            // recycled holder never keeps values from a previous item.
            initWinRateChart(this, data)
            vpGrid.setWinRate(data, multiple)

            // Underlines the disclaimer text so it reads as a link.
            tvFreeDuty.paint.apply {
                flags = Paint.UNDERLINE_TEXT_FLAG
            }

            tvFreeDuty.setOnClickListener {
                PageJumpUtil.startWeb(
                    H5Api.getVipPloyDisclaimers()
                )
            }
        }
    }


    private fun initWinRateChart(binding: VipActivityPloyDetailWinBinding, data: WinRate) {
        // A new panel is made on each bind and wraps the holder's chart view before the data is
        // pushed into it.
        MultiLineChartPanel(binding.multiLineChartView, context).setWinRateChartData(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            VipActivityPloyDetailWinBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ).root
        )
    }
}
