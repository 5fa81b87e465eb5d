/*
 * Builds a small table from chart table beans. Header labels go into a horizontal container. Each
 * value row of the selected year becomes a TableRow in the table layout. The first cell of a row
 * is a label with a colored square, and the other cells are end-aligned text. bindData clears both
 * containers before anything else, so each call replaces what an earlier call drew.
 */
package com.evretra.bls.market.detailf10.page.finance.composition

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.core.content.ContextCompat
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewF10ColumnInfoBinding
import com.evretra.bls.market.detailf10.bean.MarketF10ChartTableBean
import com.evretra.bls.market.detailf10.bean.ValueBean
import com.evretra.bls.market.detailf10.helper.MarketF10Helper
import com.evretra.bls.uilib.widget.GoogleTextView
import com.galvenia.common.utils.BLResUtils
import photo.utils.DensityUtil

class MarketF10ColumnInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs) {
    private val mBinding =
        MarketViewF10ColumnInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(
        tableModels: List<MarketF10ChartTableBean>?,
        yearIndex: Int?,
        colors: IntArray
    ) {
        // Clearing comes before the guard below, so invalid input leaves the view empty rather
        // than showing stale rows.
        mBinding.tabLayout.removeAllViews()
        mBinding.container.removeAllViews()
        // Stretching all columns lets the table spread its cells across the full width.
        mBinding.tabLayout.isStretchAllColumns = true
        // The guard covers a null or empty list, a null index and an index past the end; with two
        // models, yearIndex 2 returns here.
        if (tableModels.isNullOrEmpty() || yearIndex == null || tableModels.size <= yearIndex) {
            return
        }
        // Header text always comes from the first model, whatever yearIndex is. The first header
        // is start-aligned and the rest are end-aligned, to match the value cells below.
        tableModels[0].headers.forEachIndexed { index, head ->
            //表头
            addHeadTextView(if (index == 0) Gravity.START else Gravity.END or Gravity.CENTER_VERTICAL, head)
        }
        // Each inner list of values becomes one row, and its position picks the swatch color.
        tableModels[yearIndex].values.forEachIndexed { index, model ->
            val mTableRow = TableRow(context).apply {
                setBackgroundColor(BLResUtils.getColor(R.color.main_c5))
            }
            //每一项的样式
            val params =
                TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    .apply {
                        // Within a row every cell shares these params: width 0 with weight 1 gives
                        // each cell an equal share, with 8dp above and below.
                        bottomMargin = DensityUtil.dip2px(context, 8f)
                        topMargin = DensityUtil.dip2px(context, 8f)
                        gravity = Gravity.CENTER
                    }

            //表内容
            model.forEachIndexed { i, value: ValueBean ->
                mTableRow.addView(if (i == 0) {
                    // Only the first cell gets the color block, sized at 10dp.
                    generateColorRectView(
                        MarketF10Helper.formatValue(value.type, value.value),
                        getColor(index, colors),
                        DensityUtil.dip2px(context, 10f)
                    ).apply {
                        layoutParams = params
                    }
                } else {
                    createTextView(MarketF10Helper.formatValue(value.type, value.value)).apply {
                        layoutParams = params
                    }
                })
            }
            // Rows are added in value order, each filling the table width.
            mBinding.tabLayout.addView(
                mTableRow, TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    /**
     * Header cells use width 0 and weight 1, so equal header counts and column counts line up.
     */
    private fun addHeadTextView(gravity: Int, text: String) {
        mBinding.container.addView(GoogleTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f
            )
            this.gravity = gravity
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.font_3
                )
            )
            // Without a unit argument the size is read as sp, which matches the 12sp cells.
            setTextSize(12f)
            setText(text)
        })
    }

    private fun createTextView(text: String): GoogleTextView {
        return GoogleTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            setText(text)
        }
    }

    /**
     * The row index wraps around the palette. With 5 colors, row 7 gets colors[2]. An empty
     * palette yields 0 for every row.
     */
    private fun getColor(index: Int, colors: IntArray): Int {
        if (colors.isEmpty()) return 0
        val i = index % colors.size
        return colors[i]
    }

    private fun createRoundedCornerDrawable(color: Int, size: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        // 设置矩形的填充颜色
        drawable.setColor(color)
        // The intrinsic size set here is what setCompoundDrawablesWithIntrinsicBounds uses for the
        // block's bounds.
        drawable.setSize(size, size)
        // 设置矩形的圆角半径(单位px)
        drawable.cornerRadius = 6f
        return drawable
    }

    /**
     *生成指定色块和文字的textview
     *@param text String
     *@param leftColor Int
     *@param blockSize Int
     *@return GoogleTextView
     */

    private fun generateColorRectView(
        text: String,
        leftColor: Int,
        blockSize: Int
    ): GoogleTextView {
        //创建色块
        val listItemDrawable = createRoundedCornerDrawable(leftColor, blockSize)
        return GoogleTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            //指定图片显示在左上右下
            this.setCompoundDrawablesWithIntrinsicBounds(listItemDrawable, null, null, null)
            // The padding is in raw pixels and is not converted from dp.
            this.compoundDrawablePadding = 4
            this.text = text
            // Long labels stop at three lines and end with an ellipsis.
            this.maxLines = 3
            this.ellipsize = TextUtils.TruncateAt.END
        }
    }
}
