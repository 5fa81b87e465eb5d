/*
 * Lists buy and sell distribution per variety in a RecyclerView, with a two-entry legend coloured
 * by the market up and down colours. updateData switches between the empty state and the list.
 * Clicking a row fills a tip with that row's date range and long and short order counts and lots.
 * The tip is moved level with the row and hidden again after three seconds; a new click before
 * then restarts the timer.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatViewTradeDirectionDistributionBinding
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.DirectionDistribution
import com.evretra.bls.uilib.ktx.setMarginTop
import com.evretra.bls.uilib.utils.formatToTwoDecimalPlaces
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat

/**
 * 交易方向分布
 */
class TradeDirectionDistributionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = ChatViewTradeDirectionDistributionBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter = DirectionDistributionAdapter()

    init {
        binding.rvDirection.layoutManager = LinearLayoutManager(context)
        binding.rvDirection.adapter = adapter

        // The pending hide is removed before a new one is posted, so only one hide is ever queued
        // and the three seconds count from the latest click.
        adapter.setOnItemClickListener { it, position ->
            binding.layoutTips.removeCallbacks(hideTipRunnable)
            showTipAndAutoHide()
            // The tip is offset 48dp per row index, for example position 2 puts it 96dp from the
            // top.
            binding.layoutTips.setMarginTop(position * dp(48))
            binding.tvTime.text = formatTime(it.startTime, it.endTime)
            binding.tvVariety.text = it.variety

            binding.tvTitle1.text = "${getString(R.string.vip_strategy_long_order)}: "
            binding.tvTitle2.text = "${getString(R.string.vip_strategy_short_order)}: "
            // Produces the ticket count, the order unit, then the lots rounded to two decimals
            // with the lots unit in brackets.
            binding.tvRight1.text =
                "${it.buyTicketCnt}${getString(R.string.vip_strategy_order)}(${it.longLots.formatToTwoDecimalPlaces()}${getString(R.string.vip_strategy_handing)})"
            binding.tvRight2.text =
                "${it.sellTicketCnt}${getString(R.string.vip_strategy_order)}(${it.shortLots.formatToTwoDecimalPlaces()}${getString(R.string.vip_strategy_handing)})"
        }
    }

    /**
     * Each time string is converted to a timestamp and formatted as year-month-day, and the two
     * dates are joined by "~".
     */
    private fun formatTime(startTime: String, endTime: String): String {
        return "${
            BLDateFormat.formatTime(
                BLDateFormat.toTimestamp(startTime), BLDateFormat.formatYMD
            )
        }~${
            BLDateFormat.formatTime(
                BLDateFormat.toTimestamp(endTime), BLDateFormat.formatYMD
            )
        }"
    }

    /**
     * Kept as one instance so removeCallbacks can cancel exactly the hide that showTipAndAutoHide
     * posted.
     */
    private val hideTipRunnable = Runnable {
        binding.layoutTips.isGone = true
    }

    // 显示 tip 并开始倒计时自动关闭
    private fun showTipAndAutoHide() {
        binding.layoutTips.isVisible = true
        binding.layoutTips.postDelayed(hideTipRunnable, 3000)  // 3秒后隐藏
    }

    /**
     * An empty list shows the empty state and hides both legend entries without touching the
     * adapter, so the rows from the previous data are kept. Otherwise the content is shown and the
     * legend is set to long in the up colour and short in the down colour.
     */
    fun updateData(directionDistributionList: List<DirectionDistribution>) {
        if (directionDistributionList.isEmpty()) {
            binding.stateLayout.showEmpty()
            binding.viewCircleText1.isGone = true
            binding.viewCircleText2.isGone = true
            return
        }

        binding.stateLayout.showContent()
        adapter.updateData(directionDistributionList)
        binding.viewCircleText1.isVisible = true
        binding.viewCircleText2.isVisible = true
        binding.viewCircleText1.setColorAndText(
            MarketUiHelper.getInstance().getUpColor(), getString(R.string.vip_strategy_long_order)
        )
        binding.viewCircleText2.setColorAndText(
            MarketUiHelper.getInstance().getDownColor(), getString(R.string.vip_strategy_short_order)
        )
    }
}
