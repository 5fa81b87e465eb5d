/*
 * Drives a sentiment gauge widget from a single Direction value and three counters.
 * setDashboardStatus first calls resetStyle to grey out every scale label and restore the status
 * text style. It then highlights the one label that matches the direction, colours and words the
 * status badge, and picks a gauge image. The sell and buy sides take the app-wide down and up
 * colours from MarketUiHelper, and each of their gauge images has two variants chosen by
 * isRedUpGreenDown. setCount fills the three count fields separately from the status.
 */
package com.evretra.bls.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.WidgetTechnicalFormDashboardBinding
import com.evretra.bls.market.detail.indicator.Direction
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.galvenia.common.utils.BLResUtils

/**
 * 技术形态
 */
class TechnicalFormDashboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout and are reached through this binding.
     */
    val binding: WidgetTechnicalFormDashboardBinding =
        WidgetTechnicalFormDashboardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 设置状态
     */
    fun setDashboardStatus(status: Direction) {
        // This must run before the branch below, because each branch colours only its own label.
        // Without the reset, a label highlighted by an earlier call would stay coloured, and the
        // size of 13 left by NONE would carry over.
        resetStyle()
        // A direction not listed falls into the empty else branch. That leaves the badge colour,
        // text and gauge image from the previous call, while the labels are already greyed out.
        when (status) {
            Direction.NONE -> {
                binding.status.solidColor = ContextCompat.getColor(context, R.color.color_f2f3f5)
                binding.status.setTextColor(ContextCompat.getColor(context, R.color.color_c2c5cc))
                // NONE is the only case that changes the badge's text colour and shrinks it below
                // the size of 15 set by resetStyle; it also highlights no scale label.
                binding.status.textSize = 13f
                binding.status.text = BLResUtils.getString(R.string.uilib_no_data)
                binding.dashboardStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.market_ic_dashboard_none
                    )
                )
            }

            Direction.SELL_STRONG -> {
                binding.sellStrong.setTextColor(MarketUiHelper.getInstance().downColor)
                binding.status.solidColor = MarketUiHelper.getInstance().downColor
                binding.status.text = BLResUtils.getString(R.string.forex_signal_strong_sell)
                // The flag picks the gauge drawable that matches the current up/down colour
                // convention; the badge colour above already follows that convention through
                // downColor.
                if (MarketUiHelper.getInstance().isRedUpGreenDown) {
                    binding.dashboardStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.market_ic_dashboard_red_up_sell_strong
                        )
                    )
                } else {
                    binding.dashboardStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.market_ic_dashboard_green_up_sell_strong
                        )
                    )
                }
            }

            Direction.SELL -> {
                binding.sell.setTextColor(MarketUiHelper.getInstance().downColor)
                binding.status.solidColor = MarketUiHelper.getInstance().downColor
                binding.status.text = BLResUtils.getString(R.string.forex_signal_sell)
                if (MarketUiHelper.getInstance().isRedUpGreenDown) {
                    binding.dashboardStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.market_ic_dashboard_red_up_sell
                        )
                    )
                } else {
                    binding.dashboardStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.market_ic_dashboard_green_up_sell
                        )
                    )
                }
            }

            // Neutral uses fixed resource colours rather than MarketUiHelper, so its label and
            // badge look the same under either convention; only the gauge drawable still depends
            // on the flag.
            Direction.NEUTRAL -> {
                binding.neutral.setTextColor(ContextCompat.getColor(context, R.color.font_1))
                binding.status.solidColor = ContextCompat.getColor(context, R.color.color_525866)
                binding.status.text = BLResUtils.getString(R.string.calendar_impact_mid)
                if (MarketUiHelper.getInstance().isRedUpGreenDown) {
                    binding.dashboardStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.market_ic_dashboard_red_up_neutrality
                        )
                    )
                } else {
                    binding.dashboardStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.market_ic_dashboard_green_up_neutrality
                        )
                    )
                }
            }

            // The buy branches mirror the sell ones, with upColor in place of downColor.
            Direction.BUY -> {
                binding.buy.setTextColor(MarketUiHelper.getInstance().upColor)
                binding.status.solidColor = MarketUiHelper.getInstance().upColor
                binding.status.text = BLResUtils.getString(R.string.forex_signal_buy)
                if (MarketUiHelper.getInstance().isRedUpGreenDown) {
                    binding.dashboardStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.market_ic_dashboard_red_up_buy
                        )
                    )
                } else {
                    binding.dashboardStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.market_ic_dashboard_green_up_buy
                        )
                    )
                }
            }

            Direction.BUY_STRONG -> {
                binding.buyStrong.setTextColor(MarketUiHelper.getInstance().upColor)
                binding.status.solidColor = MarketUiHelper.getInstance().upColor
                binding.status.text = BLResUtils.getString(R.string.forex_signal_strong_buy)
                if (MarketUiHelper.getInstance().isRedUpGreenDown) {
                    binding.dashboardStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.market_ic_dashboard_red_up_buy_strong
                        )
                    )
                } else {
                    binding.dashboardStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.market_ic_dashboard_green_up_buy_strong
                        )
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * 重置样式
     */
    fun resetStyle() {
        // The titles are reread from string resources and given a trailing colon on every status
        // change.
        binding.sellCountTitle.text =
            BLResUtils.getString(R.string.uilib_chart_pending_price_sale) + ":"
        binding.neutralCountTitle.text = BLResUtils.getString(R.string.calendar_impact_mid) + ":"
        binding.buyCountTitle.text = BLResUtils.getString(R.string.forex_signal_buy) + ":"
        // One grey for all five scale labels; the active label is recoloured after this returns.
        val color = ContextCompat.getColor(context, R.color.color_c2c5cc)
        binding.sellStrong.setTextColor(color)
        binding.sell.setTextColor(color)
        binding.neutral.setTextColor(color)
        binding.buy.setTextColor(color)
        binding.buyStrong.setTextColor(color)
        binding.status.textSize = 15f
        binding.status.setTextColor(BLResUtils.getColor(R.color.main_c5))
    }

    /**
     * 设置数量
     */
    fun setCount(sellCount: Int, neutralCount: Int, buyCount: Int) {
        // A negative count is treated as missing and shown as the placeholder, while zero is a
        // real value: setCount(-1, 0, 5) shows "- -", "0" and "5".
        binding.sellCount.text = if (sellCount < 0) "- -" else sellCount.toString()
        binding.neutralCount.text = if (neutralCount < 0) "- -" else neutralCount.toString()
        binding.buyCount.text = if (buyCount < 0) "- -" else buyCount.toString()
    }

}
