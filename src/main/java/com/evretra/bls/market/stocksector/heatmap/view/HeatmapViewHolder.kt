/*
 * Renders one stock sector as a heatmap tile: a title, change-rate text coloured for rise or fall,
 * and a rounded background shaded by the size of the move. bindData fills the views, then
 * getBgDrawable builds a new drawable whose fill comes from getItemBgColor. That method sorts the
 * rate into one of seven colours, taken from COLOR_LIST or its reverse according to the up/down
 * colour setting.
 */
package com.evretra.bls.market.stocksector.heatmap.view

import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemHeatmapBinding
import com.evretra.bls.market.stocksector.heatmap.bean.StockSectorBean
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.market.MarketUiKt.showChangeRate
import com.galvenia.common.utils.BLResUtils

class HeatmapViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        /**
         * Ordered from the strongest rise shade to the strongest fall shade under the red-up
         * convention, with the neutral gray in the middle.
         */
        private val COLOR_LIST: List<Int> = listOf(
            R.color.quote_red_t_0_3,
            R.color.quote_red_t_0_2,
            R.color.quote_red_t_0_1,
            R.color.gray_divider,
            R.color.quote_green_0_1,
            R.color.quote_green_0_2,
            R.color.quote_green_0_3
        )
        /**
         * Swaps red and green for the opposite convention; gray stays at index 3 as the middle of
         * seven.
         */
        private val REVERSED_COLOR_LIST = COLOR_LIST.reversed()
    }

    val binding = MarketItemHeatmapBinding.bind(itemView)

    fun bindData(item: StockSectorBean) {
        binding.tvTitle.text = item.sectionName
        binding.tvValue.text = item.totalChangeRate.toString()

        binding.root.background = getBgDrawable(item.totalChangeRate)
        //涨跌颜色
        val tvColor = MarketUiHelper.getInstance().showChangeColor(item.totalChangeRate)
        binding.tvValue.setTextColor(tvColor)
        binding.tvValue.showChangeRate(item.totalChangeRate.toString())
    }

    /**
     * 获取item的圆角背景drawable
     *
     * @param totalChangeRate 涨跌幅
     */
    private fun getBgDrawable(totalChangeRate: Double): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.cornerRadius = 4.dp.toFloat()
        drawable.setColor(getItemBgColor(totalChangeRate))
        return drawable
    }

    @ColorInt
    private fun getItemBgColor(totalChangeRate: Double): Int {
        // Rates are fractions with strict lower bounds. 0.015 fails 0.02 and takes index 1, and
        // exactly 0.02 also takes index 1. -0.02 falls through to index 6.
        return BLResUtils.getColor(when {
            totalChangeRate > 2.0 / 100 -> getHeatmapItemColors()[0]
            totalChangeRate > 1.0 / 100 -> getHeatmapItemColors()[1]
            totalChangeRate > 0.0 / 100 -> getHeatmapItemColors()[2]
            totalChangeRate == 0.0 -> R.color.gray_divider
            totalChangeRate > -1.0 / 100 -> getHeatmapItemColors()[4]
            totalChangeRate > -2.0 / 100 -> getHeatmapItemColors()[5]
            else -> getHeatmapItemColors()[6]
        })
    }

    /**
     * Read on every call, so a changed colour setting applies at the next bind.
     */
    private fun getHeatmapItemColors() =
        if (MarketUiHelper.getInstance().isRedUpGreenDown) COLOR_LIST else REVERSED_COLOR_LIST
}
