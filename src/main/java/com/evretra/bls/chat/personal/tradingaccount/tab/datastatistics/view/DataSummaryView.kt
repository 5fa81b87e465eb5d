/*
 * Rebuilds a three-section trading statistics panel from one TradingDataStatisticsBean. updateData
 * empties the overview, indicator and analysis containers of the inflated layout, then refills
 * each with a fixed sequence of DataSummaryItemView rows, each given a label, a formatted value
 * and in some cases a color or showLine flag. Where a count or divisor makes a figure meaningless,
 * the row shows "- -" instead of a number. After the rows are in place, a coroutine on the view's
 * lifecycle scope fills the tips text with a rule message built around a maximum value string.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.evretra.bls.chat.common.ext.lifecycleScope
import com.evretra.bls.chat.databinding.ChatViewDataSummaryBinding
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.TradingDataStatisticsBean
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.utils.formatToTwoDecimalPlaces
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.format.NiuFormat
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.bls.uilib.utils.toFixedMax100
import com.evretra.bls.uilib.utils.toPercentValue
import com.evretra.bls.uilib.widget.DataSummaryItemView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 交易账号-数据统计-数据总览
 */
class DataSummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflating with attachToRoot = true adds the layout as this FrameLayout's child at
     * construction, so the containers exist before updateData is ever called.
     */
    private val binding = ChatViewDataSummaryBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    @SuppressLint("SetTextI18n")
    fun updateData(bean: TradingDataStatisticsBean) {
        // A null currency becomes an empty string, so labels that wrap it, such as the interest
        // and commission rows, end with "()".
        val curr = bean.currency ?: ""

        // Each container is emptied before its rows are added, so calling updateData again
        // replaces rows instead of appending duplicates.
        binding.layoutOverview.removeAllViews()
        binding.layoutOverview.addView(
            DataSummaryItemView(binding.layoutOverview.context).apply {
                // The color comes from the profit value, with a null profit passed as 0.0.
                setText(
                    com.evretra.bls.uilib.R.string.fx_niu_total_profit_and_loss_format.getString(curr),
                    bean.profit.getFormattedAmount(),
                    MarketUiHelper.getInstance().showChangeColor(bean.profit ?: 0.0)
                )
            })
        binding.layoutOverview.addView(DataSummaryItemView(binding.layoutOverview.context).apply {
            setText(
                com.evretra.bls.uilib.R.string.fx_niu_common_number_of_hand_total.getString() + "(${com.evretra.bls.uilib.R.string.fx_niu_common_number_of_hand_unit.getString()})",
                bean.lots.formatToTwoDecimalPlaces()
            )
        })
        // Only a null ticket count gives "- -". A count of 0 is still formatted as a number here.
        binding.layoutOverview.addView(DataSummaryItemView(binding.layoutOverview.context).apply {
            setText(
                com.evretra.bls.uilib.R.string.fx_niu_total_single.getString() + "(${com.evretra.bls.uilib.R.string.fx_niu_common_single_unit.getString()})",
                if (bean.ticketCnt == null) "- -" else NiuFormat.formatValue(bean.ticketCnt, 0)
            )
        })
        // A null swap is passed as 0, so missing interest is formatted like zero rather than shown
        // as "- -".
        binding.layoutOverview.addView(DataSummaryItemView(binding.layoutOverview.context).apply {
            setText(
                com.evretra.bls.uilib.R.string.fx_niu_total_interest.getString() + "($curr)",
                NiuFormat.formatBigData(bean.swap ?: 0)
            )
        })
        // The last row of each section passes showLine = false.
        binding.layoutOverview.addView(DataSummaryItemView(binding.layoutOverview.context).apply {
            setText(
                com.evretra.bls.uilib.R.string.fx_niu_total_service_charge.getString() + "($curr)",
                bean.commission.formatToTwoDecimalPlaces(),
                showLine = false
            )
        })

        binding.layoutIndicator.removeAllViews()
        binding.layoutIndicator.addView(DataSummaryItemView(binding.layoutIndicator.context).apply {
            setText(
                com.evretra.bls.uilib.R.string.fxchat_niu_average_daily_single.getString() + "(${com.evretra.bls.uilib.R.string.fx_niu_common_single_unit.getString()})",
                bean.dailyAvgTicketCnt?.let { NiuFormat.formatValue(it, 1) } ?: "- -"
            )
        })
        // Only an explicit ticket count of 0 gives "- -". A null count takes the else branch, e.g.
        // ticketCnt = null with avgPositionTime = null yields the bare label and whatever
        // getOpenTime returns for null.
        val avgPositionTimeItem = DataSummaryItemView(binding.layoutIndicator.context)
        if (bean.ticketCnt != null && bean.ticketCnt == 0) {
            avgPositionTimeItem.setText(
                com.evretra.bls.uilib.R.string.fx_niu_avg_position_time.getString(),
                "- -"
            )
        } else {
            // The unit suffix in the label is added only when avgPositionTime is non-null. The
            // value itself is formatted without a unit so the two don't repeat.
            avgPositionTimeItem.setText(
                com.evretra.bls.uilib.R.string.fx_niu_avg_position_time.getString() + (bean.avgPositionTime?.let {
                    "(${TimeUtils.getOpenTimeOnlyUnit(it)})"
                } ?: ""),
                TimeUtils.getOpenTime(bean.avgPositionTime, withUnit = false)
            )
        }
        binding.layoutIndicator.addView(avgPositionTimeItem)
        binding.layoutIndicator.addView(DataSummaryItemView(binding.layoutIndicator.context).apply {
            setText(
                com.evretra.bls.uilib.R.string.fx_niu_common_avg_trader_lots.getString() + "(${com.evretra.bls.uilib.R.string.fx_niu_common_number_of_hand_unit.getString()})",
                bean.avgLots.formatToTwoDecimalPlaces()
            )
        })
        binding.layoutIndicator.addView(DataSummaryItemView(binding.layoutIndicator.context).apply {
            setText(
                com.evretra.bls.uilib.R.string.fx_niu_my_data_statistical_quantitative_transactions_accounted_for.getString(),
                bean.quantitativeTradingPercent.toPercentValue()
            )
        })
        binding.layoutIndicator.addView(DataSummaryItemView(binding.layoutIndicator.context).apply {
            setText(
                com.evretra.bls.uilib.R.string.fx_niu_my_data_statistical_proportion_of_heavy_trades.getString(),
                bean.heavyTradingPercent.toPercentValue(),
                showLine = false
            )
        })

        binding.layoutAnalysis.removeAllViews()
        // Unlike the average position time row, both a null and a zero ticket count hide the win
        // rate.
        binding.layoutAnalysis.addView(DataSummaryItemView(binding.layoutAnalysis.context).apply {
            setText(
                com.evretra.bls.uilib.R.string.fxchat_mine_fans_win.getString() + "(%)",
                if (bean.ticketCnt == null || bean.ticketCnt == 0) "- -" else bean.winRate.toPercentValue()
            )
        })
        val profitLossRatioItem = DataSummaryItemView(binding.layoutAnalysis.context)
        // The ratio is hidden when the average loss is null or exactly 0.0, e.g. avgLoss = 0.0
        // shows "- -" even if profitLossRatio is set.
        if (bean.avgLoss == null || bean.avgLoss == 0.0) {
            profitLossRatioItem.setText(
                com.evretra.bls.uilib.R.string.niu_common_profit_and_loss.getString(),
                "- -"
            )
        } else {
            profitLossRatioItem.setText(
                com.evretra.bls.uilib.R.string.niu_common_profit_and_loss.getString(),
                bean.profitLossRatio.toFixedMax100()
            )
        }
        binding.layoutAnalysis.addView(profitLossRatioItem)
        // Only an explicit profitTicketCnt of 0 hides the value. For example, 3 and null both show
        // the formatted avgProfit, while 0 shows "- -". The max single profit row below uses the
        // same test.
        binding.layoutAnalysis.addView(DataSummaryItemView(binding.layoutAnalysis.context).apply {
            setText(
                com.evretra.bls.uilib.R.string.fx_niu_my_data_statistical_avg_profit_amount.getString(
                    curr
                ),
                if (bean.profitTicketCnt == null || bean.profitTicketCnt != 0) bean.avgProfit.getFormattedAmount() else "- -"
            )
        })
        // lossTicketCnt governs both this row and the max loss row in the same way: only 0 gives
        // "- -".
        binding.layoutAnalysis.addView(DataSummaryItemView(binding.layoutAnalysis.context).apply {
            setText(
                com.evretra.bls.uilib.R.string.fx_niu_my_data_statistical_avg_loss_amount.getString(
                    curr
                ),
                if (bean.lossTicketCnt == null || bean.lossTicketCnt != 0) bean.avgLoss.getFormattedAmount() else "- -"
            )
        })
        binding.layoutAnalysis.addView(DataSummaryItemView(binding.layoutAnalysis.context).apply {
            setText(
                com.evretra.bls.uilib.R.string.fx_niu_my_data_statistical_max_single_profit.getString(
                    curr
                ),
                if (bean.profitTicketCnt == null || bean.profitTicketCnt != 0) bean.maxProfit.getFormattedAmount() else "- -"
            )
        })
        binding.layoutAnalysis.addView(DataSummaryItemView(binding.layoutAnalysis.context).apply {
            setText(
                com.evretra.bls.uilib.R.string.fx_niu_my_data_statistical_max_loss_profit.getString(
                    curr
                ),
                if (bean.lossTicketCnt == null || bean.lossTicketCnt != 0) bean.maxLoss.getFormattedAmount() else "- -",
                showLine = false
            )
        })


        // If lifecycleScope is null, the tips text is never set by this call.
        lifecycleScope?.launch {
            // In English the maximum is a fixed literal. Otherwise the number 1000000.0 is
            // formatted by the Flutter tools channel's getTwrFormat, and "%" is appended.
            val maxValueStr = if (LanguageUtil.isEn()) {
                "1000000.00%"
            } else {
                val accountInfoBean = BlsFlutter.flutterBoostBinding.toolsChannel
                val twrFormatValue = accountInfoBean.getTwrFormat(1000000.0)
                "$twrFormatValue%"
            }
            // The text view is assigned on the main dispatcher whatever dispatcher launch ran on.
            withContext(Dispatchers.Main) {
                binding.tvTips.text =
                    com.evretra.bls.uilib.R.string.fx_niu_my_data_statistical_rules_tips_format.getString(
                        maxValueStr
                    )
            }
        }
    }
}
