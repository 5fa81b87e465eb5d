/*
 * Shows an analyst rating as a dashboard: a gauge image, a coloured status badge and five labels,
 * at most one of them highlighted. setDashboardStatus is the only entry point; each call first
 * returns the badge and all five labels to their baseline and then applies the styling for one
 * Direction, so calls can follow one another in any order. Colours and drawables for the buy and
 * sell directions depend on MarketUiHelper's red-up/green-down setting, which is read afresh on
 * each call.
 */
package com.evretra.bls.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.WidgetAnalystFormDashboardBinding
import com.evretra.bls.market.detail.indicator.Direction
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.galvenia.common.utils.BLResUtils

class AnalystRatingInnerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Declared before defaultLabelColors, which reads these views during construction; swapping
     * the two would touch binding before it is set.
     */
    val binding: WidgetAnalystFormDashboardBinding = WidgetAnalystFormDashboardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Snapshot of each label's ColorStateList as inflated, taken once per instance; restoring from
     * it stops a label highlighted by an earlier call from keeping its colour.
     */
    private val defaultLabelColors = listOf(binding.sell, binding.buy, binding.buyStrong, binding.sellStrong, binding.neutral).associateWith { it.textColors }

    fun setDashboardStatus(status: Direction) {
        // Undoes the smaller grey text that NONE applies and restores every label's original color.
        resetStyle()
        defaultLabelColors.forEach { (label, colors) -> label.setTextColor(colors) }
        // Each branch highlights at most one label, then sets the badge colour, the badge text and
        // the gauge image; NONE highlights no label.
        when (status) {
            Direction.SELL -> { // 卖出
                // Under the red-up/green-down setting the sell side takes the rating_buy colour
                // and the buy side the rating_sell colour, so each direction's colour follows that
                // setting; the strong branches swap rating_strong_* in the same way.
                binding.sell.setTextColor(ContextCompat.getColor(context, if (MarketUiHelper.getInstance().isRedUpGreenDown()) R.color.rating_buy else R.color.rating_sell))
                binding.status.setSolidColor(ContextCompat.getColor(context, if (MarketUiHelper.getInstance().isRedUpGreenDown()) R.color.rating_buy else R.color.rating_sell))
                binding.status.text = BLResUtils.getString(R.string.uilib_chart_pending_price_sale)
                // The gauge drawable is picked by the same setting, with one red_up and one
                // green_up asset per direction.
                if (MarketUiHelper.getInstance().isRedUpGreenDown()) {
                    binding.dashboardStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.market_ic_dashboard_red_up_sell))
                } else {
                    binding.dashboardStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.market_ic_dashboard_green_up_sell))
                }
            }
            Direction.BUY -> { // 买入
                binding.buy.setTextColor(ContextCompat.getColor(context, if (MarketUiHelper.getInstance().isRedUpGreenDown()) R.color.rating_sell else R.color.rating_buy))
                binding.status.setSolidColor(ContextCompat.getColor(context, if (MarketUiHelper.getInstance().isRedUpGreenDown()) R.color.rating_sell else R.color.rating_buy))
                binding.status.text = BLResUtils.getString(R.string.uilib_chart_pending_price_buy)
                if (MarketUiHelper.getInstance().isRedUpGreenDown()) {
                    binding.dashboardStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.market_ic_dashboard_red_up_buy))
                } else {
                    binding.dashboardStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.market_ic_dashboard_green_up_buy))
                }
            }
            Direction.BUY_STRONG -> { // 强劲买
                binding.buyStrong.setTextColor(ContextCompat.getColor(context, if (MarketUiHelper.getInstance().isRedUpGreenDown()) R.color.rating_strong_sell else R.color.rating_strong_buy))
                binding.status.setSolidColor(ContextCompat.getColor(context, if (MarketUiHelper.getInstance().isRedUpGreenDown()) R.color.rating_strong_sell else R.color.rating_strong_buy))
                binding.status.text = BLResUtils.getString(R.string.forex_signal_strong_buy)
                if (MarketUiHelper.getInstance().isRedUpGreenDown()) {
                    binding.dashboardStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.market_ic_dashboard_red_up_buy_strong))
                } else {
                    binding.dashboardStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.market_ic_dashboard_green_up_buy_strong))
                }
            }
            Direction.SELL_STRONG -> { // 强劲卖
                binding.sellStrong.setTextColor(ContextCompat.getColor(context, if (MarketUiHelper.getInstance().isRedUpGreenDown()) R.color.rating_strong_buy else R.color.rating_strong_sell))
                binding.status.setSolidColor(ContextCompat.getColor(context, if (MarketUiHelper.getInstance().isRedUpGreenDown()) R.color.rating_strong_buy else R.color.rating_strong_sell))
                binding.status.text = BLResUtils.getString(R.string.forex_signal_strong_sell)
                if (MarketUiHelper.getInstance().isRedUpGreenDown()) {
                    binding.dashboardStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.market_ic_dashboard_red_up_sell_strong))
                } else {
                    binding.dashboardStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.market_ic_dashboard_green_up_sell_strong))
                }
            }
            Direction.NEUTRAL -> { // 中性
                // Neutral colours are fixed and ignore the red/green setting; only the gauge image
                // still follows it.
                binding.neutral.setTextColor(ContextCompat.getColor(context, R.color.font_1))
                binding.status.setSolidColor(ContextCompat.getColor(context, R.color.color_525866))
                binding.status.text = BLResUtils.getString(R.string.calendar_impact_mid)
                if (MarketUiHelper.getInstance().isRedUpGreenDown()) {
                    binding.dashboardStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.market_ic_dashboard_red_up_neutrality))
                } else {
                    binding.dashboardStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.market_ic_dashboard_green_up_neutrality))
                }
            }
            Direction.NONE -> { // 无状态
                // No label is highlighted here, so all five keep their restored colours; this is
                // the only branch that overrides the badge text colour and size, in sp as
                // TextView.setTextSize takes them.
                binding.status.setSolidColor(ContextCompat.getColor(context, R.color.color_f2f3f5))
                binding.status.setTextColor(ContextCompat.getColor(context, R.color.color_c2c5cc))
                binding.status.textSize = 13f
                binding.status.text = BLResUtils.getString(R.string.uilib_no_data)
                binding.dashboardStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.market_ic_dashboard_none))
            }
        }
    }

    fun resetStyle() {
        // Baseline for the badge text is 15 sp in fixed_main_c1; every branch except NONE keeps
        // it, so a change here alters the badge text of all those states.
        binding.status.textSize = 15f
        binding.status.setTextResColor(R.color.fixed_main_c1)
    }

}
