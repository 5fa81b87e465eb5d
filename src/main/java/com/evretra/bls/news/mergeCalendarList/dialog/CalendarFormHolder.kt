/*
 * Fills one striped row of a symbol outlook table from an UpDown bean. The row's position sets its
 * background, and the bean's upDownStatus picks the colors and texts for the symbol, direction and
 * probability views. Status 1 shows bullish text in the market up color and status 2 shows bearish
 * text in the down color. Null shows grey dashes, and any other value shows the less-impact label
 * in grey.
 */
package com.evretra.bls.news.mergeCalendarList.dialog

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.news.R
import com.evretra.bls.news.databinding.NewsCalendarDataItemFormBinding
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.galvenia.common.utils.BLResUtils

/**
 * Every branch of bindData sets the text color, and where needed the text, of all three views, so
 * a reused holder keeps nothing from the row it showed before.
 */
class CalendarFormHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val binding: NewsCalendarDataItemFormBinding =
        NewsCalendarDataItemFormBinding.bind(itemView)

    fun bindData(position: Int, bean: UpDown) {
        // Rows at even positions are white and rows at odd positions are grey_6, so position 3,
        // for example, gets grey.
        if (position % 2 == 0) {
            binding.itemRoot.setBackgroundColor(Color.WHITE)
        } else {
            binding.itemRoot.setBackgroundColor(BLResUtils.getColor(R.color.grey_6))
        }
        binding.symbol.text = bean.symbol
        if (bean.upDownStatus == null) {
            binding.symbol.setTextColor(BLResUtils.getColor(R.color.color_1f2533))
            binding.direction.setTextColor(BLResUtils.getColor(R.color.color_8A8F99))
            binding.probability.setTextColor(BLResUtils.getColor(R.color.color_8A8F99))
            binding.probability.text = "- - -"
            binding.direction.text = "- - "
        } else {
            when (bean.upDownStatus) {
                1 -> {
                    binding.symbol.setTextColor(MarketUiHelper.getInstance().upColor)
                    binding.direction.setTextColor(MarketUiHelper.getInstance().upColor)
                    binding.direction.text = BLResUtils.getString(R.string.news_unscramble_bullish)
                    binding.probability.setTextColor(MarketUiHelper.getInstance().upColor)
                    // The text is the rise label, a space, then prob formatted by
                    // NumberUtils.formatPercent with 2. prob must be non-null for status 1 or 2,
                    // or the !! throws.
                    binding.probability.text = String.format(
                        "%s%s%s",
                        BLResUtils.getString(R.string.vip_table_rise),
                        " ",
                        NumberUtils.formatPercent(bean.prob!!, 2)
                    )


                }
                2 -> {
                    binding.symbol.setTextColor(MarketUiHelper.getInstance().downColor)
                    binding.direction.setTextColor(MarketUiHelper.getInstance().downColor)
                    binding.direction.text = BLResUtils.getString(R.string.news_unscramble_bearish)
                    binding.probability.setTextColor(MarketUiHelper.getInstance().downColor)
                    binding.probability.text = String.format(
                        "%s%s%s",
                        BLResUtils.getString(R.string.vip_table_fall),
                        " ",
                        NumberUtils.formatPercent(bean.prob!!, 2)
                    )
                }
                else -> {
                    // Any status other than 1 or 2 lands here with neutral colors, while the
                    // direction text differs from the null case.
                    binding.symbol.setTextColor(BLResUtils.getColor(R.color.color_1f2533))
                    binding.direction.text = BLResUtils.getString(R.string.news_less_impact)
                    binding.direction.setTextColor(BLResUtils.getColor(R.color.color_8A8F99))
                    binding.probability.setTextColor(BLResUtils.getColor(R.color.color_8A8F99))
                    binding.probability.text = "- - -"
                }
            }
        }
    }
}
