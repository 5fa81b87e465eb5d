/*
 * Shows three statistic cells and fills them in one of two modes chosen by setData. Profit/loss
 * mode shows signed point values for total, last day and last week. Signal mode shows count, win
 * rate and profit/loss ratio in a neutral color. setData stores the chosen mode in isPLData. The
 * click listeners read that flag later to pick which tab SignalStatisticsActivity opens, so before
 * setData runs every cell opens tab 0. The detail link routes through SimpleRouter by a string key
 * and is shown only when the bean asks for it.
 */
package com.evretra.bls.vip.ai.last

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.vip.R
import com.evretra.bls.vip.ai.signalStatistics.SignalStatisticsActivity
import com.evretra.bls.vip.databinding.VipViewSignalStatisticsBinding
import com.evretra.commonlib.simpleRouter.SimpleRouter

class AISignalStatisticsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding = VipViewSignalStatisticsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Written only by setData and read only by the yesterday and last-week click listeners.
     */
    private var isPLData = false
    init {
        binding.tvUnit.text=AiSignalHelper.pointSingularAndPlural(0)
        binding.llTotal.setOnClickListener {
            SignalStatisticsActivity.open(context, 0)
        }
        binding.llYesterday.setOnClickListener {
            SignalStatisticsActivity.open(context, if (isPLData) 1 else 0)
        }
        binding.llLastWeek.setOnClickListener {
            SignalStatisticsActivity.open(context, if (isPLData) 2 else 0)
        }

        binding.toDetail.setOnClickListener {
            SimpleRouter.getInstance()
                .startActivity("AI_SIGNAL_STATISTICS_ACTIVITY_DETAIL", null)
        }


    }

    fun setData(bean: StatisticsBean) {
        binding.toDetail.visibility = if (bean.detail) View.VISIBLE else View.GONE
        // Profit/loss mode needs a non-null total of at least 20000. A total of 15000, or a null
        // total, falls through to signal mode.
        if (bean.totalProfitLoss != null && bean.totalProfitLoss >= 20000) {
            isPLData = true
            setValue(binding.tvTotalProfitLoss, bean.totalProfitLoss)
            setValue(binding.tvLastDayProfitLoss, bean.lastDayProfitLoss)
            setValue(binding.tvLastWeekProfitLoss, bean.lastWeekProfitLoss)
            binding.tvUnit.text = AiSignalHelper.pointSingularAndPlural(0)
            // Missing day or week values count as 0. For example, 999,990,000 plus 5,000 plus
            // 5,000 reaches 1,000,000,000, which switches tradeDirectionFlow to horizontal style
            // 1.
            val total =
                bean.totalProfitLoss + (bean.lastDayProfitLoss ?: 0L) + (bean.lastWeekProfitLoss
                    ?: 0L)
            if (total >= 1000000000L) {
                binding.tradeDirectionFlow.setHorizontalStyle(1)
            }

            binding.tvFirstTitle.setText(R.string.signal_profit_loss_accumulate_m)
            binding.tvSecondTitle.setText(R.string.signal_profit_loss_last)
            binding.tvThreeTitle.setText(R.string.signal_profit_loss_last_week)
        } else {
            isPLData = false
            // These fixed font_1 colors replace any up or down color left from an earlier
            // profit/loss binding of this view.
            binding.tvTotalProfitLoss.text = bean.signalCount?.toString() ?: "- -"
            binding.tvLastDayProfitLoss.text =
                if (bean.winRate.isNullOrBlank()) "- -" else "${bean.winRate}%"
            binding.tvLastWeekProfitLoss.text=
                if (bean.profitLossRatio.isNullOrBlank()) "- -" else bean.profitLossRatio
            binding.tvTotalProfitLoss.setTextColor(getColor(R.color.font_1))
            binding.tvLastDayProfitLoss.setTextColor(getColor(R.color.font_1))
            binding.tvLastWeekProfitLoss.setTextColor(getColor(R.color.font_1))
            // The plural title is used only for a count above zero in English or Spanish. A zero
            // or null count, or any other language, gets the singular title.
            if ((bean.signalCount?: 0L)> 0L  && (LanguageUtil.isEn() || LanguageUtil.isEs())) {
                binding.tvFirstTitle.setText(R.string.signal_counts)
            }else{
                binding.tvFirstTitle.setText(R.string.signal_count)
            }

            binding.tvSecondTitle.setText(R.string.vip_strategy_overview_win_rate)
            binding.tvThreeTitle.setText(R.string.vip_strategy_profit_loss_ratio)

        }

    }

    /**
     * Positive values get a "+" prefix and the market up color. Negative values use the down color
     * and zero uses font_3. A null value shows the "- -" placeholder in font_3.
     */
    private fun setValue(textView: TextView, value: Long?) {
        value?.let {
            if (it > 0) {
                textView.text = "+${AiSignalHelper.pointValue(it)}"
                textView.setTextColor(MarketUiHelper.getInstance().upColor)
            } else {
                textView.text = "${AiSignalHelper.pointValue(it)}"
                if (it < 0) {
                    textView.setTextColor(MarketUiHelper.getInstance().downColor)
                } else {
                    textView.setTextColor(getColor(R.color.font_3))
                }
            }
        } ?: run {
            textView.text = "- -"
            textView.setTextColor(getColor(R.color.font_3))

        }
    }
}
