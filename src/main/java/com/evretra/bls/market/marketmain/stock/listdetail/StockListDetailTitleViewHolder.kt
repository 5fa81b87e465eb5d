/*
 * Renders one title cell of a stock list grid in a RecyclerView: the cell's column is derived from
 * position and column count, which sets text alignment and, when a code is given, the cell width.
 * The code is mapped to a width through configWidth. usedSort chooses whether the sort arrows show
 * and how the up and down arrow icons are tinted. Tinting loads each arrow drawable, mutates a
 * wrapped copy and sets it on the ImageView.
 */
package com.evretra.bls.market.marketmain.stock.listdetail

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemStockListDetailTitleBinding
import com.evretra.commonlib.utils.ScreenUtil

class StockListDetailTitleViewHolder(val binding: MarketItemStockListDetailTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Width keyed by the normalised code from configWidth; a key not listed here falls back to
     * defaultWidth.
     */
    private val defaultWidth = ScreenUtil.dp2px(96f)
    private val typeWidth = mapOf(
        0 to ScreenUtil.dp2px(151f),
        1 to ScreenUtil.dp2px(90f),
        3 to ScreenUtil.dp2px(86f),
        10 to ScreenUtil.dp2px(89f),
        11 to ScreenUtil.dp2px(100f),
        7 to ScreenUtil.dp2px(108f),
        8 to ScreenUtil.dp2px(88f),
        13 to ScreenUtil.dp2px(88f),
    )

    /**
     * column must be non-zero, or the modulo throws ArithmeticException; with column 4, position 8
     * is a start cell (END alignment off) and position 7 is an end cell, which also gets hori
     * added to its width.
     */
    fun onBind(title: String, code: Int?, usedSort: Int, position: Int, column: Int) {
        val isStart = position % column == 0
        val isEnd = position % column == (column - 1)
        binding.tvTitle.text = title
        // -1 hides the sort arrows, but the tint branch below still runs and leaves both arrows in
        // main_c4.
        binding.flSortUpDown.isVisible = usedSort != -1
        binding.tvTitle.gravity =
            if (isStart) {
                Gravity.START
            } else {
                Gravity.END
            }
        code?.let {
            val stockWidth = configWidth(it)
            val widthSize = if (isEnd) {
                stockWidth + hori
            } else {
                stockWidth
            }
            binding.clTitleContainer.updateLayoutParams { width = widthSize }
        }
        configPadding(position, column, binding.clTitleContainer)

        //设置UI
        when (usedSort) {
            0 -> {
                binding.ivSortDown.configSvgColor(R.drawable.ic_arrow_down, R.color.main_c4)
                binding.ivSortUp.configSvgColor(R.drawable.ic_arrow_up, R.color.sort_arrow_color)
            }
            1 -> {
                binding.ivSortDown.configSvgColor(
                    R.drawable.ic_arrow_down,
                    R.color.sort_arrow_color
                )
                binding.ivSortUp.configSvgColor(R.drawable.ic_arrow_up, R.color.main_c4)
            }
            else -> {
                binding.ivSortDown.configSvgColor(R.drawable.ic_arrow_down, R.color.main_c4)
                binding.ivSortUp.configSvgColor(R.drawable.ic_arrow_up, R.color.main_c4)
            }
        }
    }

    private fun ImageView.configSvgColor(res: Int, colorRes: Int) {
        // If the drawable resource cannot be loaded the ImageView keeps whatever image it had.
        val drawableRes = ContextCompat.getDrawable(binding.root.context, res) ?: return
        val drawable = tintDrawable(drawableRes, ContextCompat.getColor(binding.root.context, colorRes))
        this.setImageDrawable(drawable)
    }

    /**
     * 改变drawable着色
     * @param drawable
     */
    private fun tintDrawable(drawable: Drawable, colors: Int): Drawable {
        // mutate() gives this drawable its own state, so the tint does not spread to other users
        // of the same drawable resource.
        val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(wrappedDrawable, colors)
        return wrappedDrawable
    }

    /**
     * Codes above 60 lose 60 and codes above 50 lose 50, so 61 maps to key 1 (90dp), 57 to key 7
     * (108dp), 60 to key 10 (89dp), and 55 to key 5, which is unmapped and gives 96dp.
     */
    fun configWidth(type: Int): Int {
        val key = when {
            type > 60 -> {
                type - 60
            }
            type > 50 -> {
                type - 50
            }
            else -> {
                type
            }
        }

        return if (typeWidth.containsKey(key)) {
            typeWidth[key]!!
        } else {
            defaultWidth
        }
    }
}
