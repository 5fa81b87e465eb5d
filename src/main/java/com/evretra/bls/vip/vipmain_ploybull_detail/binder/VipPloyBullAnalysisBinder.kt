/*
 * Binds one TransactionAnalysisBean into the analysis card and turns tab taps into period requests
 * for the owner. Each bind sets the titles, reloads the tab labels, replaces the tab listener and
 * feeds each of the three lists to its chart panel. Each chart gives way to a no-data view when
 * its list is empty. The chosen tab is held in selectIndex, which every view this binder binds
 * shares, and the owner hears only of a tab that differs from it. New data then arrives through a
 * later bind.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivityPloyBullDetailAnalysisBinding
import com.evretra.bls.vip.vipmain_ploy_detail.binder.VipBaseItemBinder
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.BullAnalysisPeriod
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TransactionAnalysisBean
import com.evretra.bls.vip.widget.chart.PiePolylineChartPanel
import com.evretra.bls.vip.widget.chart.PositiveNegativeBarChartPanel
import com.evretra.bls.vip.widget.chart.ScatterChartPanel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLStringUtils

/**
 * 交易分析: profit/loss by variety (bar), variety distribution (pie) and position holding times
 * (scatter) over the analysis period chosen in the tabs (a [BullAnalysisPeriod]).
 */
class VipPloyBullAnalysisBinder(
    private val onAnalysisPeriodChangeListener: (Int) -> Unit = {}
) : VipBaseItemBinder<TransactionAnalysisBean, BaseViewHolder>() {

    // Tab positions index this list and periodNames alike, so both must keep the same order and
    // length: tab 2 ("3M") asks for NEARLY_THREE_MONTHS.
    private val periods = listOf(
        BullAnalysisPeriod.FULL_TIME, BullAnalysisPeriod.NEARLY_A_MONTH, BullAnalysisPeriod.NEARLY_THREE_MONTHS,
        BullAnalysisPeriod.NEARLY_SIX_MONTHS, BullAnalysisPeriod.NEARLY_A_YEAR
    )
    private val periodNames = listOf("ALL", "1M", "3M", "6M", "1Y")
    // Index of the selected tab. It starts at 0, so a tap on ALL before any other tab sends
    // nothing.
    private var selectIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(VipActivityPloyBullDetailAnalysisBinding.inflate(LayoutInflater.from(context), parent, false).root)
    }

    override fun onConvertView(holder: BaseViewHolder, data: TransactionAnalysisBean) {
        val binding = VipActivityPloyBullDetailAnalysisBinding.bind(holder.itemView)
        with(binding) {
            tvOverviewTitle.text = BLStringUtils.getString(R.string.vip_strategy_trading_analytics)
            tvProfitLossDistribution.text = BLStringUtils.getString(R.string.vip_strategy_profit_loss)
            tvVarietyDistribution.text = BLStringUtils.getString(R.string.vip_strategy_variety_data)
            tvPositionHoldingTimeStatistics.text = BLStringUtils.getString(R.string.vip_strategy_hold_time)
            tabChart.setData(periodNames)
            // Repeat taps on the selected tab are dropped. A new tab is stored before the owner is
            // called, so a second tap on it makes no further call.
            tabChart.onTabSelectListener = { pos ->
                if (pos != selectIndex) {
                    selectIndex = pos
                    onAnalysisPeriodChangeListener.invoke(periods[pos])
                }
            }

            val profitList = data.tradingDataDistributionBean.profitDistributionList
            PositiveNegativeBarChartPanel(barChart, context).setVipPloyBullDistributionData(profitList)
            // INVISIBLE keeps the chart's room in the layout, while the no-data view gives up its
            // room with GONE when data exists.
            barChart.visibility = if (profitList.isEmpty()) View.INVISIBLE else View.VISIBLE
            llBarChartNoData.visibility = if (profitList.isEmpty()) View.VISIBLE else View.GONE

            val positionList = data.tradingDataDistributionBean.positionDistributionList
            PiePolylineChartPanel(pieChart, context).setPieChartData(positionList)
            pieChart.visibility = if (positionList.isEmpty()) View.INVISIBLE else View.VISIBLE
            llPieChartNoData.visibility = if (positionList.isEmpty()) View.VISIBLE else View.GONE

            val durations = data.tradingPositionDurationBeanList
            ScatterChartPanel(scatterChart, context).setVipPloyBullHoldingTimeData(durations)
            scatterChart.visibility = if (durations.isEmpty()) View.INVISIBLE else View.VISIBLE
            llScatterChartNoData.visibility = if (durations.isEmpty()) View.VISIBLE else View.GONE

            // Average holding times arrive in seconds, as the durations of the list do; shown in hours.
            val d = data.positionDurationDataBean
            tvHoldingTime.text = "${BLStringUtils.getString(R.string.vip_strategy_avg_hold_time)}：" +
                    "${StringUtil.tailing((d.avgPositionDuration / 3600).toString(), 2)}h  " +
                    "${BLStringUtils.getString(R.string.vip_strategy_profit_number)}：${StringUtil.tailing((d.avgProfitPositionDuration / 3600).toString(), 2)}h  " +
                    "${BLStringUtils.getString(R.string.vip_strategy_loss_number)}：${StringUtil.tailing((d.avgLossPositionDuration / 3600).toString(), 2)}h"
        }
    }
}
